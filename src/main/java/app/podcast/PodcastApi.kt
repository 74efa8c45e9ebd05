/*
 * Loads the podcast feed through a Retrofit service that converts XML with TikXml. The service is
 * built lazily on first use. Failures are returned as ApiResult values rather than thrown.
 */
package app.podcast

import de.priletia.lfdi.app.data.network.ApiResult
import de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkFeed
import httpclient.HttpClients
import retrofit2.Retrofit
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory

class PodcastApi {

    companion object {
        val NONE: PodcastApi? = null

        @JvmField
        val instanceLazy = lazy {
            PodcastApi()
        }
    }

    private val retrofitLazy = lazy {
        // A client set in HttpClients wins; otherwise the default OkHttp client is
        // shared.
        val okHttpClient = HttpClients.client ?: HttpClients.defaultClientLazy.value
        val config = TikXml.Builder().apply {
            // With this off, XML elements that PodcastNetworkFeed does not map are skipped instead
            // of failing the parse.
            exceptionOnUnreadXml(false)
        }.build()
        Retrofit.Builder().apply {
            baseUrl("https://www.feed-source.example/")
            addConverterFactory(TikXmlConverterFactory.create(config))
            client(okHttpClient)
        }.build()
            .create(PodcastService::class.java)
    }

    suspend fun getPodcastFeed(): ApiResult<PodcastNetworkFeed> {
        // The first call also builds the Retrofit service, so errors raised while building it are
        // also caught here and returned as ApiResult.Error.
        return try {
            val feed = retrofitLazy.value.getPodcastFeed()
            ApiResult.Success(feed)
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }
}
