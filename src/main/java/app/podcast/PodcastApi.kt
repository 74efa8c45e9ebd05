package app.podcast

import app.network.ApiResult
import app.network.MediaImageLoader
import de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkFeed
import httpclient.HttpClientOverride
import retrofit2.Retrofit
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory

class PodcastApi {

    companion object {
        val NONE: PodcastApi? = null

        private val lazyInstance = lazy {
            PodcastApi()
        }
    }

    /**
     * Built on first use, so the client choice below is read at that moment, not when PodcastApi
     * is constructed.
     */
    private val retrofitLazy = lazy {
        // A client set in HttpClientOverride wins; otherwise the image loader's OkHttp client is
        // shared.
        val okHttpClient = HttpClientOverride.client ?: MediaImageLoader.okHttpClient.value
        val config = TikXml.Builder().apply {
            // Unknown XML elements and attributes are ignored instead of failing the parse.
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
        // Request and parse exceptions come back as ApiResult.Error instead of propagating.
        return try {
            val feed = retrofitLazy.value.getPodcastFeed()
            ApiResult.Success(feed)
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }
}
