/*
 * Backs a paged list of one account's statuses by fetching them from the Mastodon API into the
 * Room database, which the pager then reads. initialize uses the stored update time to decide
 * whether a refresh runs at start. load fetches the newest page on refresh, or the page after the
 * oldest stored status on append. Each successful response is written together with a fresh update
 * timestamp in one transaction, and that timestamp steers the next initialize. Prepend is never
 * fetched.
 */
package app.repository.mastodon

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.mastodon.StatusComposed
import app.mastodon.mapper.MastodonMapper
import app.model.UpdateEntity
import de.priletia.lfdi.app.data.network.ApiResult
import app.network.mastodon.MastodonApi
import app.news.MastodonDao
import de.priletia.lfdi.app.data.database.StorageDatabase
import java.time.OffsetDateTime

@OptIn(ExperimentalPagingApi::class)
class MastodonStatusRemoteMediator(private val userId: String?, private val database: StorageDatabase, private val mastodonApi: MastodonApi) : RemoteMediator<Int, StatusComposed>() {

    private val statusDao: MastodonDao = database.getMastodonDao()

    // Skips the initial refresh while the last update is at most five minutes old.
    override suspend fun initialize(): InitializeAction {
        val updateEntity = database.getUpdateDao().getUpdateEntity(userId)
        val defaultResult = InitializeAction.LAUNCH_INITIAL_REFRESH

        return if (updateEntity != null) {
            if (OffsetDateTime.now().minusMinutes(5).isAfter(updateEntity.date)) {
                defaultResult
            } else {
                InitializeAction.SKIP_INITIAL_REFRESH
            }
        } else defaultResult
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, StatusComposed>): MediatorResult {
        try {
            // Read before the request so append can continue after the oldest stored status; on
            // refresh it only feeds the check below.
            val lastStatusId: String? = database.getMastodonDao().getOldestStatusId(userId)

            val networkResponse = when (loadType) {
                // A null userId throws here, and the catch below turns that into an Error result.
                LoadType.REFRESH -> mastodonApi.getPostsByAccount(userId!!, null, null, true)
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> mastodonApi.getPostsByAccount(userId!!, lastStatusId, null, true)
            }

            return when (networkResponse) {
                is ApiResult.Success -> {
                    // Statuses and the update timestamp commit or roll back together, so a failed
                    // write leaves no fresh timestamp that would skip the next refresh.
                    database.withTransaction {
                        val statuses = networkResponse.data


                        if ((loadType != LoadType.APPEND || lastStatusId == null) && statuses.isNotEmpty() && userId == "90") {
                            // Prefers the first non-reply status and falls back to the first one,
                            // so a page made only of replies still yields an id.
                            val id = statuses.firstOrNull { !it.isReply }?.id ?: statuses[0].id
                            MastodonNewItemDetector.compareNewestId(statusDao, id)
                        }

                        MastodonMapper.writeStatuses(statuses, statusDao)

                        database.getUpdateDao().insertUpdateEntity(UpdateEntity(userId, OffsetDateTime.now()))

                        // An empty page ends appending.
                        MediatorResult.Success(endOfPaginationReached = statuses.isEmpty())
                    }
                }
                is ApiResult.Error -> {
                    MediatorResult.Error(networkResponse.throwable ?: Exception("unknown error in mastodon network response"))
                }
            }

        } catch (e: Exception) {
            return MediatorResult.Error(e)
        }
    }
}
