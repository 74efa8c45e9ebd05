/*
 * Two suspend Retrofit calls, one per category feed. Each relative path resolves against the base
 * URL and is parsed into a NewsNetworkFeed.
 */
package news

import de.priletia.lfdi.app.data.network.news.entities.NewsNetworkFeed
import retrofit2.http.GET

/**
 * The two RSS feeds of www.feeds.example.
 */
interface NewsService {
    @GET("category/datenschutz/feed/")
    suspend fun getDatenschutzFeed(): NewsNetworkFeed

    @GET("category/informationsfreiheit/feed/")
    suspend fun getInformationsfreiheitFeed(): NewsNetworkFeed
}
