package app.network.mastodon

import app.mastodon.entity.ContextMeta
import app.mastodon.entity.MastodonStatus
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Mastodon REST API calls the app makes.
 */
interface MastodonService {
    @GET("api/v1/statuses/{id}")
    suspend fun getPost(@Path("id") id: String): MastodonStatus

    /**
     * One page of an account's statuses, newest first; max_id and since_id bound it (null: no bound).
     */
    @GET("api/v1/accounts/{id}/statuses")
    suspend fun getPostsByAccount(
        @Path("id") id: String,
        @Query("exclude_replies") excludeReplies: Boolean,
        @Query("max_id") maxId: String?,
        @Query("since_id") sinceId: String?
    ): List<MastodonStatus>

    @GET("api/v1/statuses/{id}/context")
    suspend fun getContextForPost(@Path("id") id: String): ContextMeta
}
