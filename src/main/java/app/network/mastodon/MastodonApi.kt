/*
 * Wraps the Mastodon service calls for single posts, account timelines and post context, turning
 * each response into ApiResult.Success and each caught exception into ApiResult.Error. The service
 * is created once, on the first call to getApi.
 */
package app.network.mastodon

import android.util.Log
import app.mastodon.entity.ContextMeta
import app.mastodon.entity.MastodonStatus
import de.priletia.lfdi.app.data.network.ApiResult

class MastodonApi {

    val apiLazy = lazy {
        MastodonServiceFactory()
    }

    fun getApi() = apiLazy.value

    suspend fun getPost(id: String): ApiResult<MastodonStatus> {
        return try {
            ApiResult.Success(getApi().getPost(id))
        } catch(e: Exception) {
            ApiResult.Error(e)
        }
    }

    suspend fun getPostsByAccount(
        id: String,
        maxId: String?,
        sinceId: String?,
        withReplies: Boolean,
    ): ApiResult<List<MastodonStatus>> {
        // Only id and maxId are logged, not sinceId.
        Log.d("GetPostsByAccount", "id = $id, maxId = $maxId")
        return try {
            // withReplies is negated before the call, so withReplies = false sends true to the
            // service.
            ApiResult.Success(getApi().getPostsByAccount(id, !withReplies, maxId, sinceId))
        } catch(e: Exception) {
            ApiResult.Error(e)
        }
    }

    suspend fun getContextForPost(id: String): ApiResult<ContextMeta> {
        return try {
            ApiResult.Success(getApi().getContextForPost(id))
        } catch(e: Exception) {
            ApiResult.Error(e)
        }
    }

    companion object {
        @JvmField
        val instanceLazy = lazy {
            MastodonApiFactory()
        }
    }
}
