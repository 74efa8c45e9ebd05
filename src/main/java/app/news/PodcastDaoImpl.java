/*
 * Maps rows of the SQLite table `podcast` to PodcastEntity objects and back for the ItemDao
 * contract, on top of Room. The constructor builds two statement adapters that share one binding
 * layout: twelve columns in a fixed order, with the date written as ISO offset date-time text. The
 * writes run inside explicit transactions through CoroutinesRoom, so a row that fails rolls back
 * its whole batch. The reads come in three forms over the same column-to-field mapping: a blocking
 * single-row lookup, a suspending single-row lookup and a PagingSource ordered by date, newest
 * first.
 */
package app.news;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.PodcastEntity;

import androidx.paging.PagingSource;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The database reference is the state shared by every method; the adapters are built once in the
 * constructor and reused by each write call.
 */
public final class PodcastDaoImpl implements ItemDao {

    /**
     * The Room database that every query, transaction and adapter here runs against; both adapters
     * are created with this same instance.
     */
    public final RoomDatabase database;

    /**
     * Binds one PodcastEntity for each execution of its INSERT OR IGNORE statement, so an entity
     * that conflicts with a stored row is skipped rather than overwriting it.
     */
    public final EntityInsertionAdapter<PodcastEntity> insertionAdapter;

    /**
     * The update counterpart of insertionAdapter: it binds all twelve columns, then the id again
     * for the WHERE clause, so each entity overwrites the row that already has its id.
     */
    public final EntityDeletionOrUpdateAdapter<PodcastEntity> updateAdapter;

    public PodcastDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Parameter positions 1 to 12 follow the column list in createQuery, so reordering columns
        // means changing both places together.
        this.insertionAdapter = new EntityInsertionAdapter<PodcastEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, PodcastEntity podcast) {
                // The id is bound with no null check, while each text field checks for null first,
                // because a NULL has to be bound through bindNull.
                statement.bindLong(1, podcast.id);
                if (podcast.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, podcast.title);
                }
                if (podcast.link == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, podcast.link);
                }
                // The date is stored as an ISO offset date-time string
                String dateString = podcast.date == null ? null : podcast.date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                // A date is stored as text made of a local date-time followed by an offset such as
                // +01:00. OffsetDateTime.parse in the read paths turns that text back into the
                // same value, and a null date stays NULL.
                if (dateString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dateString);
                }
                if (podcast.image == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, podcast.image);
                }
                if (podcast.author == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, podcast.author);
                }
                if (podcast.description == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, podcast.description);
                }
                if (podcast.podcastFile == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, podcast.podcastFile);
                }
                if (podcast.duration == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, podcast.duration);
                }
                if (podcast.type == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, podcast.type);
                }
                // progress and maxProgress are bound directly with no null branch, and the read
                // paths take them with getLong and no NULL check.
                statement.bindLong(11, podcast.progress);
                statement.bindLong(12, podcast.maxProgress);
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, SQLite skips a row that breaks a uniqueness or primary-key
                // constraint and raises no error. Inserting a podcast that is already stored
                // therefore leaves its title, progress and other fields untouched.
                return "INSERT OR IGNORE INTO `podcast` (`id`,`title`,`link`,`date`,`image`,`author`,`description`,`podcastFile`,`duration`,`type`,`progress`,`maxProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Uses the same twelve bindings as the insert adapter, followed by a thirteenth for the
        // WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PodcastEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, PodcastEntity podcast) {
                statement.bindLong(1, podcast.id);
                if (podcast.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, podcast.title);
                }
                if (podcast.link == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, podcast.link);
                }
                String dateString = podcast.date == null ? null : podcast.date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                if (dateString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dateString);
                }
                if (podcast.image == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, podcast.image);
                }
                if (podcast.author == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, podcast.author);
                }
                if (podcast.description == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, podcast.description);
                }
                if (podcast.podcastFile == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, podcast.podcastFile);
                }
                if (podcast.duration == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, podcast.duration);
                }
                if (podcast.type == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, podcast.type);
                }
                statement.bindLong(11, podcast.progress);
                statement.bindLong(12, podcast.maxProgress);
                // WHERE `id` = ?
                statement.bindLong(13, podcast.id);
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation fails the statement and throws.
                // updatePodcasts then never reaches setTransactionSuccessful, so the whole batch
                // rolls back. An entity whose id matches no row changes nothing and raises no
                // error.
                return "UPDATE OR ABORT `podcast` SET `id` = ?,`title` = ?,`link` = ?,`date` = ?,`image` = ?,`author` = ?,`description` = ?,`podcastFile` = ?,`duration` = ?,`type` = ?,`progress` = ?,`maxProgress` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * A suspending bulk insert: the Callable runs through CoroutinesRoom.execute with the
     * transaction flag set, and Unit is delivered through the continuation. An empty array commits
     * an empty transaction.
     */
    @Override // app.news.ItemDao
    public final Object insertPodcasts(PodcastEntity[] podcastItems, Continuation<? super Unit> continuation) {
        final PodcastEntity[] podcastItems2 = podcastItems;
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                RoomDatabase roomDatabase = PodcastDaoImpl.this.database;
                // open the write transaction
                roomDatabase.beginTransaction();
                try {
                    PodcastEntity[] podcastItems3 = podcastItems2;
                    // All rows go through one adapter call inside the same transaction. If any
                    // insert throws, setTransactionSuccessful is never reached and endTransaction
                    // rolls back the rows already inserted.
                    PodcastDaoImpl.this.insertionAdapter.insert(podcastItems3);
                    PodcastDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // This runs on success and on failure alike. It commits only when
                    // setTransactionSuccessful was called first, and each beginTransaction needs
                    // exactly this one matching end.
                    PodcastDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * A blocking lookup that returns the first row whose id matches, or null when none does.
     */
    @Override // app.news.ItemDao
    public final PodcastEntity getPodcastByIdBlocking(int id) {
        // Acquires a pooled query with one argument slot; the finally block must release it once
        // the cursor is done.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM podcast WHERE id = ?", 1);
        query.bindLong(1, id);
        // Room fails fast here when this blocking read is called from inside a suspending Room
        // transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Indexes are looked up by column name rather than assumed positions, so a missing
            // column throws instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int podcastFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "podcastFile");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int maxProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxProgress");
            PodcastEntity podcastEntity = null;
            // Declared outside the row branch; it stays null both when no row matches and when the
            // type column is NULL.
            String type = null;
            // This is false on an empty result, which leaves podcastEntity null as the return
            // value. Only the first row is read, even if more matched.
            if (cursor.moveToFirst()) {
                int podcastId = cursor.getInt(idIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String dateString = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                OffsetDateTime date;
                if (dateString != null) {
                    // The try keeps one malformed stored date from failing the whole lookup.
                    try {
                        date = OffsetDateTime.parse(dateString);
                    } catch (Exception e) {
                        // an unparseable date is read as null
                        date = null;
                    }
                } else {
                    date = null;
                }
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String podcastFile = cursor.isNull(podcastFileIndex) ? null : cursor.getString(podcastFileIndex);
                String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
                if (!cursor.isNull(typeIndex)) {
                    type = cursor.getString(typeIndex);
                }
                long progress = cursor.getLong(progressIndex);
                long maxProgress = cursor.getLong(maxProgressIndex);
                podcastEntity = new PodcastEntity(podcastId, title, link, date, image, author, description, podcastFile, duration, type, progress, maxProgress);
            }
            return podcastEntity;
        } finally {
            // The cursor closes before the query goes back to the pool, and both happen even when
            // the mapping throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns a PagingSource that loads pages of this query through LIMIT and OFFSET. The source
     * invalidates itself when the podcast table changes, so collectors get a fresh source after
     * inserts or updates.
     */
    @Override // app.news.ItemDao
    public final PagingSource<Integer, PodcastEntity> getPodcasts() {
        // ORDER BY date compares the stored ISO text, which matches time order while the values
        // share one offset. Under SQLite's rules, NULL dates sort last in descending order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM podcast ORDER BY date DESC", 0);
        // The string "podcast" names the table whose changes invalidate this source.
        return new LimitOffsetPagingSource<PodcastEntity>(query, this.database, "podcast") {
            @Override
            public final List<PodcastEntity> convertRows(Cursor cursor) {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int podcastFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "podcastFile");
                int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                int maxProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxProgress");
                // getCount sizes the list to the page, so it does not grow while it fills.
                ArrayList<PodcastEntity> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int podcastId = cursor.getInt(idIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                    String dateString = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                    OffsetDateTime date;
                    if (dateString != null) {
                        try {
                            // Follows the same parse-or-null rule as the single-row lookups.
                            date = OffsetDateTime.parse(dateString);
                        } catch (Exception e) {
                            date = null;
                        }
                    } else {
                        date = null;
                    }
                    String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                    String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    String podcastFile = cursor.isNull(podcastFileIndex) ? null : cursor.getString(podcastFileIndex);
                    String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
                    String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    long progress = cursor.getLong(progressIndex);
                    long maxProgress = cursor.getLong(maxProgressIndex);
                    arrayList.add(new PodcastEntity(podcastId, title, link, date, image, author, description, podcastFile, duration, type, progress, maxProgress));
                }
                return arrayList;
            }
        };
    }

    /**
     * A suspending single-row lookup with the same mapping as getPodcastByIdBlocking. The read
     * runs outside a transaction and resolves to null when no id matches.
     */
    @Override // app.news.ItemDao
    public final Object getPodcastById(int id, Continuation<? super PodcastEntity> continuation) {
        // The query is acquired and bound on the calling side and released in the Callable's
        // finally block, so it stays valid until the read has finished.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM podcast WHERE id = ?", 1);
        query.bindLong(1, id);
        // Passing a CancellationSignal lets cancelling the coroutine interrupt the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override // java.util.concurrent.Callable
            public final PodcastEntity call() {
                Cursor cursor = DBUtil.query(PodcastDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int podcastFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "podcastFile");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    int maxProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxProgress");
                    PodcastEntity podcastEntity = null;
                    if (cursor.moveToFirst()) {
                        String dateString = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        // Starts null, so a missing date and an unparseable date both leave it
                        // null.
                        OffsetDateTime date = null;
                        if (dateString != null) {
                            try {
                                date = OffsetDateTime.parse(dateString);
                            } catch (Exception e) {
                                date = null;
                            }
                        }
                        // The arguments follow the column order: id, title, link, date, image,
                        // author, description, podcastFile, duration, type, progress, maxProgress.
                        podcastEntity = new PodcastEntity(cursor.getInt(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex), date, cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex), cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(podcastFileIndex) ? null : cursor.getString(podcastFileIndex), cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getLong(progressIndex), cursor.getLong(maxProgressIndex));
                    }
                    return podcastEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * A suspending bulk update in one write transaction. The count of changed rows from
     * handleMultiple is discarded, so callers cannot tell whether a given id existed.
     */
    @Override // app.news.ItemDao
    public final Object updatePodcasts(PodcastEntity[] podcastItems, Continuation<? super Unit> continuation) {
        final PodcastEntity[] podcastItems2 = podcastItems;
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                RoomDatabase roomDatabase = PodcastDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    EntityDeletionOrUpdateAdapter<PodcastEntity> adapter = PodcastDaoImpl.this.updateAdapter;
                    // one statement is bound and executed for each podcast
                    adapter.handleMultiple(podcastItems2);
                    // Reached only when every update succeeded; without it, endTransaction rolls
                    // the batch back.
                    PodcastDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PodcastDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
