/*
 * Converts a connection's peer certificates to an X509 chain, preferring the pinner's chain
 * cleaner; the suppressed visibility checks let it read that cleaner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.certificate

import okhttp3.CertificatePinner

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CleanedCertificateProvider(
    private val certificatePinner: CertificatePinner,
    private val peerCertificates: List<Certificate>,
    private val hostname: String
) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        return certificatePinner.certificateChainCleaner
            ?.clean(peerCertificates, hostname)
            ?.map { it as X509Certificate }
            ?: peerCertificates.map { it as X509Certificate }
    }

}
