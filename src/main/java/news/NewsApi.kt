/*
 * Turns each NewsService feed request into an ApiResult, catching any Exception as ApiResult.Error
 * instead of throwing it; one shared instance is reachable through instanceLazy.
 */
package news

import android.util.Log

import de.priletia.lfdi.app.data.network.news.entities.NewsNetworkFeed

import de.priletia.lfdi.app.data.network.ApiResult

class NewsApi {

    /**
     * Created on the first feed request, so an HttpClients.client set after that point is not
     * picked up.
     */
    private val newsService: Lazy<NewsService> = lazy(ServiceFactory)

    companion object {

        @JvmField
        val instanceLazy: Lazy<NewsApi> = lazy(InstanceFactory)
    }

    suspend fun getDatenschutzFeed(): ApiResult<NewsNetworkFeed> {
        Log.d("NewsAPI", "Loading Datenschutz News")
        return try {
            ApiResult.Success(newsService.value.getDatenschutzFeed())
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    suspend fun getInformationsfreiheitFeed(): ApiResult<NewsNetworkFeed> {
        Log.d("NewsAPI", "Loading Info News")
        return try {
            ApiResult.Success(newsService.value.getInformationsfreiheitFeed())
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }
}
