/*
 * Builds the Retrofit service for the legal endpoint, parsing XML responses with TikXml over the
 * shared or default HTTP client.
 */
package app.network.legal

import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import httpclient.HttpClients
import retrofit2.Retrofit

object LegalServiceFactory: () -> LegalService {
    override fun invoke(): LegalService {
        // Uses the shared client when set, otherwise the lazily built default client.
        val client = HttpClients.client ?: HttpClients.defaultClientLazy.value
        // With exceptionOnUnreadXml off, XML elements the entities do not map are skipped instead
        // of failing the parse.
        val converterFactory = TikXmlConverterFactory.create(
            TikXml.Builder().exceptionOnUnreadXml(false).build()
        )
        return Retrofit.Builder()
            .baseUrl("https://www.privacy-office.example/")
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
            .create(LegalService::class.java)
    }
}
