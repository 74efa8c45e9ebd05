/*
 * Keeps a Room cache of podcast episodes in step with the remote feed for Paging. initialize uses
 * the stored "podcast" update time to decide whether Paging refreshes at launch. load fetches the
 * whole feed only on REFRESH, maps each item to a PodcastEntity, and in one transaction inserts
 * them and records a new update time. PREPEND and APPEND end pagination at once, and network or
 * mapping failures become MediatorResult.Error.
 */
package app.podcast2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.model.PodcastEntity
import app.model.UpdateEntity
import app.news.ItemDao
import app.podcast.PodcastApi
import de.priletia.lfdi.app.data.database.StorageDatabase
import de.priletia.lfdi.app.data.network.ApiResult
import de.priletia.lfdi.app.data.network.contentIdRegex
import de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkFeed
import de.priletia.lfdi.app.data.network.pubDateFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date

@OptIn(ExperimentalPagingApi::class)
class PodcastRemoteMediator(
    private val database: StorageDatabase,
    private val podcastApi: PodcastApi,
) : RemoteMediator<Int, PodcastEntity>() {

    /**
     * Fetched once at construction and used for the episode inserts inside load's transaction.
     */
    private val podcastDao: ItemDao = database.getItemDao()

    override suspend fun initialize(): InitializeAction {
        val cacheTimeout = InitializeAction.LAUNCH_INITIAL_REFRESH

        // The date on this row is written by load after each successful refresh, so a missing row
        // means no refresh has ever finished.
        val maybeUpdateEntity = database.getUpdateDao().getUpdateEntity("podcast")

        // check if the database has any entries / has ever been refreshed
        if (maybeUpdateEntity == null) {
            return cacheTimeout
        }

        // cached data older than 5 minutes is refreshed automatically
        val urlUpdateEntity: UpdateEntity = maybeUpdateEntity

        // Skips when the last refresh is under five minutes old. For example, with a stored 10:02
        // and now 10:06, 10:01 is not after 10:02, so it skips; at 10:08, 10:03 is after 10:02, so
        // it refreshes.
        return if (!OffsetDateTime.now().minusMinutes(5).isAfter(urlUpdateEntity.date)) {
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            cacheTimeout
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PodcastEntity>
    ): MediatorResult { return try {
        // the whole feed is loaded on refresh, there are no further pages
        when (loadType) {
            LoadType.REFRESH -> Unit
            LoadType.PREPEND -> {
                return MediatorResult.Success(endOfPaginationReached = true)
            }

            LoadType.APPEND -> {
                return MediatorResult.Success(endOfPaginationReached = true)
            }
        }

        val response: ApiResult<PodcastNetworkFeed> = podcastApi.getPodcastFeed()

        when (response) {
            is ApiResult.Success -> {
                val networkFeed: PodcastNetworkFeed = response.data

                // Running both writes in one transaction keeps new episodes and the fresh
                // timestamp together, so a failed insert does not mark the cache as current.
                database.withTransaction {
                    val entities = networkFeed.items?.map {
                        // The id is the first contentIdRegex match in guid. Items with a missing
                        // or unmatched guid all get id 0, and a match too large for Int throws
                        // into the outer catch.
                        val content = contentIdRegex.find(it.guid ?: "")?.value?.toInt() ?: 0

                        // A missing or unparsable pubDate falls back to the current time rather
                        // than failing the whole refresh.
                        val pubDate: Date = try {
                            pubDateFormat.parse(it.pubDate ?: "")
                        } catch (e: Exception) {
                            Date()
                        }

                        // maxProgress is the file length divided by 32 with integer division, so
                        // 3200000 gives 100000. A missing length gives 0, and a non-numeric one is
                        // caught and also gives 0.
                        val entity = PodcastEntity(
                            id = content,
                            title = it.title ?: "",
                            link = it.link ?: "",
                            // publication dates are stored with a fixed UTC+2 offset
                            date = pubDate.toInstant().atOffset(ZoneOffset.ofHours(2)),
                            image = "https://publisher.example/wp-content/uploads/2021/01/Logo-blau-orange.png",
                            author = it.author ?: "",
                            description = it.description ?: "",
                            podcastFile = it.fileUrl ?: "",
                            duration = it.duration ?: "00:00",
                            type = it.fileType ?: "audio/mpeg",
                            maxProgress = try {
                                ((it.fileLength?.toLong() ?: 0) / 32)
                            } catch (e: NumberFormatException) {
                                0
                            }
                        )
                        entity
                    }

                    // A feed with no items inserts nothing but still records the update time
                    // below.
                    podcastDao.insertPodcasts(entities?.toTypedArray() ?: emptyArray())
                    database.getUpdateDao().insertUpdateEntity(
                        UpdateEntity(
                            "podcast",
                            OffsetDateTime.now()
                        )
                    )
                }

                // The entire feed arrives in one response, so no more pages exist after a refresh.
                MediatorResult.Success(endOfPaginationReached = true)
            }
            is ApiResult.Error -> {
                // An error without a throwable still needs an exception for MediatorResult.Error,
                // so a generic one is created.
                MediatorResult.Error(response.throwable ?: Throwable("unknown error in podcast network response"))
            }
        }
    } catch (e: Exception) {
        // Any exception from the request, the mapping or the database is returned as an error
        // result instead of propagating out of load.
        MediatorResult.Error(e)
    }
    }
}
