/*
 * Keeps the local carousel cache in step with a remote API for the Paging library. Paging first
 * calls initialize to decide whether a refresh is due. A REFRESH load then fetches the full list,
 * stores it in one database transaction and writes a timestamp under the key "carousel", which the
 * next initialize reads. Prepend and append loads return at once without any network call.
 */
package app.repository.news

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.mapper.copyList
import app.model.CarouselEntity
import app.model.UpdateEntity
import carousel.CarouselDataApi
import de.priletia.lfdi.app.data.database.StorageDatabase
import de.priletia.lfdi.app.data.network.ApiResult
import java.time.OffsetDateTime

@OptIn(ExperimentalPagingApi::class)
class CarouselRemoteMediator(
    private val database: StorageDatabase,
    private val carouselApi: CarouselDataApi
) : RemoteMediator<Int, CarouselEntity>(){

    /**
     * Carousel rows are written through the DAO from getNewsDao, fetched once when the mediator is
     * built.
     */
    private val carouselDao = database.getNewsDao()

    override suspend fun initialize(): InitializeAction {

        val updateDao = database.getUpdateDao()

        // With no stored update row, the cache has never been filled, so a refresh is launched.
        val update = updateDao.getUpdateEntity("carousel") ?: return InitializeAction.LAUNCH_INITIAL_REFRESH

        // Skip the refresh while the last update is less than 10 minutes old
        return if (OffsetDateTime.now().minusMinutes(10).isAfter(update.date)) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, CarouselEntity>): MediatorResult {

        return try {

            // The API returns the whole list in one call, so there are no further pages to fetch
            // in either direction.
            if (loadType == LoadType.PREPEND || loadType == LoadType.APPEND) return MediatorResult.Success(endOfPaginationReached = true)

            /**
             * RETRIEVE RESULTS FROM CAROUSEL API
             */
            when (val response = carouselApi.retrieveData()) {
                is ApiResult.Success -> {
                    // The array lets the DAO call below take the items with the spread operator.
                    val carousels = response.data.copyList().toTypedArray()

                    /**
                     * CACHE CAROUSELS IN DATABASE
                     */
                    database.withTransaction {
                        carouselDao.insertCarousel(*carousels)
                    }

                }
                is ApiResult.Error -> {

                    // An error result may carry no throwable, so a blank one is used to keep
                    // MediatorResult.Error supplied with a cause.
                    val throwable = response.throwable ?: Throwable()

                    Log.e("NEWS", throwable.message, throwable)

                    return MediatorResult.Error(throwable)
                }
            }

            carouselDao.getCarouselMissingText()

            /**
             * REGISTER SUCCESSFUL UPDATE IN DATABASE
             */
            val updateDao = database.getUpdateDao()
            // The timestamp is written only after a successful insert. For example, with an update
            // at 12:00, an initialize at 12:07 skips the refresh and one at 12:11 launches it.
            updateDao.insertUpdateEntity(app.model.UpdateEntity("carousel", OffsetDateTime.now()))

            return MediatorResult.Success(endOfPaginationReached = true)

        } catch (exception: Exception) {
            // Failures in the API call or the DAO are reported to Paging as a load error instead
            // of escaping the coroutine.
            return MediatorResult.Error(exception)
        }

    }
}
