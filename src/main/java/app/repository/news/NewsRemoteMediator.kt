/*
 * Fills the local news table from two remote feeds for the Paging library, one after the other. On
 * a REFRESH load, load fetches and stores the data-protection feed, then the
 * freedom-of-information feed, each in its own transaction. After both succeed, it records a
 * timestamp under the query key, which initialize uses to skip refreshes within five minutes.
 */
package app.repository.news

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.mapper.toNewsEntities
import app.model.NewsEntity
import app.model.UpdateEntity
import de.priletia.lfdi.app.data.database.StorageDatabase
import de.priletia.lfdi.app.data.network.ApiResult
import news.NewsApi
import java.time.OffsetDateTime

@OptIn(ExperimentalPagingApi::class)
class NewsRemoteMediator(
    private val query: String,
    private val database: StorageDatabase,
    private val newsApi: NewsApi
) : RemoteMediator<Int, NewsEntity>() {

    private val newsDao = database.getNewsDao()

    override suspend fun initialize(): InitializeAction {

        val updateDao = database.getUpdateDao()

        // With no timestamp stored for this query, a refresh is always launched.
        val update = updateDao.getUpdateEntity(query) ?: return InitializeAction.LAUNCH_INITIAL_REFRESH

        // Skip the refresh while the last update is less than 5 minutes old
        return if (OffsetDateTime.now().minusMinutes(5).isAfter(update.date)) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, NewsEntity>): MediatorResult {

        return try {

            // Both feeds arrive complete in one call each, so there is nothing to page in either
            // direction.
            if (loadType == LoadType.PREPEND || loadType == LoadType.APPEND) return MediatorResult.Success(endOfPaginationReached = true)

            /**
             * RETRIEVE RESULTS FROM DATENSCHUTZ NEWS API
             */
            when (val response = newsApi.getDatenschutzFeed()) {
                is ApiResult.Success -> {
                    // This transaction covers only the first feed, so its rows stay stored even if
                    // the second feed later fails.
                    database.withTransaction {
                        val news = response.data.toNewsEntities().toTypedArray()

                    /**
                     * PUBLISH NEWS IN DATABASE
                     */
                    newsDao.insertNews(*news)
                    MediatorResult.Success(endOfPaginationReached = true)
                    }

                }
                is ApiResult.Error -> {

                    // The first feed's error may carry no throwable, so a blank one is used to
                    // give the result a cause.
                    val throwable = response.throwable ?: Throwable()

                    Log.e("NEWS", throwable.message, throwable)

                    // Returning here skips the second feed and the timestamp, so the next
                    // initialize launches a refresh again.
                    return MediatorResult.Error(throwable)
                }
            }

            /**
             * RETRIEVE RESULTS FROM INFORMATIONSFREIHEIT NEWS API
             */
            when (val response = newsApi.getInformationsfreiheitFeed()) {
                is ApiResult.Success -> {
                    database.withTransaction {
                        val news = response.data.toNewsEntities().toTypedArray()

                    /**
                     * PUBLISH NEWS IN DATABASE
                     */
                    newsDao.insertNews(*news)
                    MediatorResult.Success(endOfPaginationReached = true)
                    }

                }
                is ApiResult.Error -> {

                    // The second feed's error may also carry no throwable, so the same blank
                    // fallback is used.
                    val throwable = response.throwable ?: Throwable()

                    Log.e("NEWS", throwable.message, throwable)

                    return MediatorResult.Error(throwable)
                }
            }

            newsDao.getNewsMissingContent()

            /**
             * REGISTER SUCCESSFUL UPDATE IN DATABASE
             */
            val updateDao = database.getUpdateDao()
            // Written only after both feeds are stored. For example, an update at 9:00 lets an
            // initialize at 9:04 skip the refresh, while one at 9:06 launches it.
            updateDao.insertUpdateEntity(UpdateEntity(query, OffsetDateTime.now()))

            return MediatorResult.Success(endOfPaginationReached = true)

        } catch (exception: Exception) {
            // Exceptions from either request or any DAO call end the load as a Paging error, and
            // no timestamp is recorded.
            return MediatorResult.Error(exception)
        }

    }
}
