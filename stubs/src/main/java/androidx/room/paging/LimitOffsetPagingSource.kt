/*
 * Stands in for androidx.room.paging.LimitOffsetPagingSource (room-paging 2.4.x), which is not
 * served for Room 2.4.2: a PagingSource over a Room query that pages with LIMIT/OFFSET over
 * `SELECT * FROM ( query )` and invalidates itself when one of its tables changes.
 * The load body is the project's own paging/LimitOffsetLoadSuspend.kt.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.LimitOffsetLoadSuspend
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    internal val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {
    internal val itemCount = AtomicInteger(-1)

    internal val registered = AtomicBoolean(false)

    internal val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) { LimitOffsetLoadSuspend(this@LimitOffsetPagingSource, params) }

    /** Counts the rows, then loads the first page with that count. */
    internal fun initialLoad(params: LoadParams<Int>): LoadResult<Int, Value> {
        val count = copyOfSource("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )").let { query ->
            val cursor = db.query(query)
            try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        }
        itemCount.set(count)
        return queryPage(params, count)
    }

    internal fun queryPage(params: LoadParams<Int>, count: Int): LoadResult<Int, Value> {
        val key = params.key ?: 0
        val limit = if (params is LoadParams.Prepend && key < params.loadSize) key else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
        }
        val query = copyOfSource("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset")
        val cursor = db.query(query)
        val data = try {
            convertRows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
        val next = offset + data.size
        return LoadResult.Page(
            data = data,
            prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
            nextKey = if (data.isEmpty() || data.size < limit || next >= count) null else next,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - next),
        )
    }

    private fun copyOfSource(sql: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, sourceQuery.argCount).also { it.copyArgumentsFrom(sourceQuery) }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override val jumpingSupported: Boolean
        get() = true
}
