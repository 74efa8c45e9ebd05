/*
 * Paging RemoteMediator for one Mastodon status and its conversation. It fetches the status and
 * then its context from the API and writes each into the database through MastodonMapper. Each
 * write runs in its own transaction. The context write also stores an UpdateEntity timestamp keyed
 * by the status id. initialize reads that timestamp and skips the initial refresh when it is less
 * than five minutes old.
 */
package app.repository.mastodon

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import de.priletia.lfdi.app.data.network.ApiResult
import app.network.mastodon.MastodonApi
import app.mastodon.StatusWithAccount
import app.mastodon.mapper.MastodonMapper
import app.model.UpdateEntity
import de.priletia.lfdi.app.data.database.StorageDatabase
import java.time.OffsetDateTime

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class MastodonStatusContextRemoteMediator(
    private val statusId: String,
    private val database: StorageDatabase,
    private val mastodonApi: MastodonApi,
) : RemoteMediator<Int, StatusWithAccount>() {
    private val contextDao = database.getMastodonDao()

    override suspend fun initialize(): InitializeAction {
        val action = InitializeAction.LAUNCH_INITIAL_REFRESH
        // If no update entity exists for this status, the data was never fetched, so a refresh is
        // launched.
        val updateDate = database.getUpdateDao().getUpdateEntity(statusId) ?: return action
        // Example: a timestamp stored six minutes ago is before now minus five minutes, so a
        // refresh is launched; one stored two minutes ago falls through to SKIP.
        if (OffsetDateTime
                .now()
                .minusMinutes(5)
                .isAfter(updateDate.date)
        ) {
            return action
        }
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, StatusWithAccount>,
    ): MediatorResult {
        // The thread is loaded in one request, so nothing exists before it. REFRESH and APPEND
        // both take the full fetch path below.
        if (loadType == LoadType.PREPEND) {
            return MediatorResult.Success(endOfPaginationReached = true)
        }
        return try {
            when (val statusResponse = mastodonApi.getPost(statusId)) {
                is ApiResult.Success -> {
                    database.withTransaction {
                        MastodonMapper.writeStatus(statusResponse.data, contextDao)
                    }
                }

                is ApiResult.Error -> {
                    // A null throwable is swapped for an empty Throwable, because
                    // MediatorResult.Error needs a non-null one.
                    return MediatorResult.Error(statusResponse.throwable ?: Throwable(""))
                }
            }
            // Runs only after the status itself was written. If the context request fails, the
            // status stays stored but no timestamp is saved, so the next initialize refreshes
            // again.
            when (val response = mastodonApi.getContextForPost(statusId)) {
                is ApiResult.Success -> {
                    database.withTransaction {
                        MastodonMapper.writeContext(statusId, response.data, contextDao)
                        database.getUpdateDao().insertUpdateEntity(
                            UpdateEntity(
                                statusId,
                                OffsetDateTime.now(),
                            ),
                        )
                        // The transaction block's value becomes the load result. Every success
                        // reports the end of pagination.
                        MediatorResult.Success(endOfPaginationReached = true)
                    }
                }

                is ApiResult.Error -> MediatorResult.Error(
                    response.throwable ?: Throwable(""),
                )
            }
        } catch (e: Exception) {
            // Exceptions thrown by the API calls or by the database writes become a paging error
            // instead of propagating.
            MediatorResult.Error(e)
        }
    }
}
