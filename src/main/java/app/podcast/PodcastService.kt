package app.podcast

import de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkFeed
import retrofit2.http.GET

/**
 * The podcast RSS feed of www.feed-source.example.
 */
interface PodcastService {
    @GET("feed/podcast/")
    suspend fun getPodcastFeed(): PodcastNetworkFeed
}
