/*
 * Builds a fresh LegalApi each time it is invoked.
 */
package app.network.legal

object LegalApiFactory: () -> LegalApi {
    override fun invoke(): LegalApi {
        return LegalApi()
    }
}
