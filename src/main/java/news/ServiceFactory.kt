/*
 * Builds the Retrofit NewsService that reads XML feeds through TikXml, using whichever HTTP client
 * HttpClients offers at call time.
 */
package news

import httpclient.HttpClients

import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory


import retrofit2.Retrofit

internal object ServiceFactory : Function0<NewsService> {

    override fun invoke(): NewsService {
        // Prefer the explicitly set client, otherwise fall back to the shared default one
        val certificateSource = HttpClients.client
            ?: HttpClients.defaultClientLazy.value

        // Unknown XML elements are skipped instead of failing the parse, so extra feed fields do
        // not break loading.
        val configuration = TikXml.Builder().exceptionOnUnreadXml(false).build()

        return Retrofit.Builder()
            .baseUrl("https://www.feeds.example/")
            .addConverterFactory(TikXmlConverterFactory.create(configuration))
            .client(certificateSource)
            .build()
            .create(NewsService::class.java)
    }
}
