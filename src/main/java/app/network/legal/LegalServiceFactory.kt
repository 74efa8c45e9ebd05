package app.network.legal

import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import http.ClientHolder
import common.MediaImageLoader
import retrofit2.Retrofit

object LegalServiceFactory: () -> LegalService {
    override fun invoke(): LegalService {
        // Uses the shared client when set, otherwise the image loader's lazily built client.
        val client = ClientHolder.client ?: MediaImageLoader.clientLazy.value
        // Unread XML elements are skipped instead of failing the parse.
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
