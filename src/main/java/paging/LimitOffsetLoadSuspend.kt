package paging

import androidx.paging.PagingSource
import androidx.room.InvalidationTracker
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.withTransaction

internal suspend fun <Value : Any> LimitOffsetLoadSuspend(
    source: LimitOffsetPagingSource<Value>,
    params: PagingSource.LoadParams<Int>
): PagingSource.LoadResult<Int, Value> {
    // compareAndSet lets only the first load register the observer, even when several loads race.
    if (source.registered.compareAndSet(false, true)) {
        val tracker = source.db.invalidationTracker
        tracker.addWeakObserver(source.observer)
    }
    val tempCount = source.itemCount.get()
    // A negative count means no item count has been loaded yet
    if (tempCount < 0) {
        // The first load runs in one transaction so the item count and the first page agree.
        return source.db.withTransaction { source.initialLoad(params) }
    } else {
        val loadResult = source.queryPage(params, tempCount)
        // Bring the invalidation tracker up to date before checking validity
        val tracker = source.db.invalidationTracker
        tracker.refreshVersionsSync()
        // A page queried while the data changed is discarded instead of returned.
        @Suppress("UNCHECKED_CAST")
        return if (source.invalid) {
            PagingSource.LoadResult.Invalid<Int, Value>()
        } else {
            loadResult
        }
    }
}
