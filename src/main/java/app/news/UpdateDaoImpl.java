/*
 * Stores and reads UpdateEntity rows, each an id with an optional date, in the update_entity table
 * through Room. The insertion adapter writes the date as ISO offset date-time text, and the lookup
 * parses it back, turning unreadable text into a null date. The write runs through CoroutinesRoom
 * inside an explicit transaction. The read runs without a transaction and can be cancelled along
 * with its coroutine.
 */
package app.news;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.UpdateEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateDaoImpl implements UpdateDao {

    /**
     * The database shared by the adapter and both methods.
     */
    public final RoomDatabase database;

    /**
     * An INSERT OR REPLACE adapter, built once and reused by each insertUpdateEntity call.
     */
    public final EntityInsertionAdapter<UpdateEntity> insertionAdapter;

    public UpdateDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<UpdateEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateEntity entity) {
                // A null id is bound as NULL instead of being passed to bindString.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                // The date is stored as an ISO offset date-time string
                String dateString = entity.date == null ? null : entity.date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                if (dateString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dateString);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE deletes the row that conflicts on a uniqueness constraint and inserts
                // the new one. With a key on id, repeated inserts for one id keep only the latest
                // date.
                return "INSERT OR REPLACE INTO `update_entity` (`id`,`date`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Returns the row for the given id, or null when none matches.
     */
    @Override // app.news.UpdateDao
    public final Object getUpdateEntity(String id, Continuation<? super UpdateEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM update_entity WHERE id = ?", 1);
        // A null id binds NULL, and `id = NULL` is never true in SQL, so a null id yields a null
        // result.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                // Kept outside the row branch, so it stays null when the date column is NULL or
                // the parse fails.
                OffsetDateTime offsetDateTime = null;
                RoomDatabase roomDatabase = UpdateDaoImpl.this.database;
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    UpdateEntity updateEntity = null;
                    // If no row matches, updateEntity stays null and becomes the result.
                    if (cursor.moveToFirst()) {
                        String entityId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String dateString = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        if (dateString != null) {
                            try {
                                offsetDateTime = OffsetDateTime.parse(dateString);
                            } catch (Exception e) {
                                // the date stays null when it can't be parsed
                            }
                        }
                        updateEntity = new UpdateEntity(entityId, offsetDateTime);
                    }
                    return updateEntity;
                } finally {
                    // Close and release happen whether or not the mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes one entity inside a transaction. If the insert throws, endTransaction runs without
     * setTransactionSuccessful and rolls the write back.
     */
    @Override // app.news.UpdateDao
    public final Object insertUpdateEntity(UpdateEntity updateEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                RoomDatabase roomDatabase = UpdateDaoImpl.this.database;
                // open the write transaction
                roomDatabase.beginTransaction();
                try {
                    UpdateDaoImpl.this.insertionAdapter.insert(updateEntity);
                    UpdateDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UpdateDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
