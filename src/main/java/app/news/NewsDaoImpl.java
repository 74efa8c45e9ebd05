/*
 * Implements NewsDao on a Room database holding two tables, news and carousel. The constructor
 * builds one insertion adapter per table, and insertNews and insertCarousel hand an array to the
 * matching adapter inside a transaction run through CoroutinesRoom.execute. Reads go the other
 * way: two suspending queries fetch rows whose text or image columns are empty strings, and two
 * paging sources serve pages of rows. Each read turns cursor rows back into entities with the same
 * column-by-column mapping. Dates travel as epoch milliseconds and categories as a JSON array
 * string, written with Gson and parsed back with org.json, so the write and read sides must change
 * together.
 */
package app.news;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Log;

import app.model.CarouselEntity;
import app.model.NewsEntity;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.paging.PagingSource;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Each read method acquires its own pooled query per call, while both insert methods share the
 * adapters built once in the constructor.
 */
public final class NewsDaoImpl implements NewsDao {
    /**
     * The only handle to storage; the queries, paging sources and transactions below all run
     * against it.
     */
    public final RoomDatabase database;
    /**
     * Binds and executes its INSERT once per element of the array passed to insert, so a batch of
     * n news items runs the statement n times.
     */
    public final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;
    /**
     * Same role for carousel rows; its statement has six parameters instead of eleven.
     */
    public final EntityInsertionAdapter<CarouselEntity> __insertionAdapterOfCarouselEntity;

    /**
     * Only assigns the database and defines how each entity type is written; nothing is queried or
     * inserted until a DAO method is called.
     */
    public NewsDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        new AtomicBoolean(false);
        this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that clashes with an existing key is dropped and the
                // stored row is left untouched, so inserting an already known item neither fails
                // nor updates it. The column list fixes the parameter positions 1 to 11 that bind
                // fills below, so adding a column means changing both.
                return "INSERT OR IGNORE INTO `news` (`id`,`title`,`link`,`date`,`categories`,`content`,`type`,`image_link`,`image_alt`,`description`,`html`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once per entity. Each nullable field goes through bindNull when absent,
            // because bindString rejects a null value.
            @Override
            public void bind(final SupportSQLiteStatement statement, final NewsEntity value) {
                // The id has no null branch and is written as a number for every row.
                statement.bindLong(1, value.id);
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }
                if (value.link == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.link);
                }
                // The date is stored as milliseconds since the epoch, so a Date of 1,500 ms binds
                // 1500, and the read side rebuilds it with new Date(long). A missing date stays
                // SQL NULL.
                final Long _tmp = value.date != null ? value.date.getTime() : null;
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                final List<String> _tmp_1 = value.categories;
                // Categories are stored as a JSON array string
                final JsonArray tagEntity = new JsonArray();
                // A null list still produces a JsonArray with no elements, so the column receives
                // the text [] rather than NULL.
                if (_tmp_1 != null) {
                    for (final String it : _tmp_1) {
                        // Each category becomes one quoted JSON string, so categories a and b give
                        // ["a","b"]. pagingNewsByCategory searches this exact text with LIKE.
                        tagEntity.add(new JsonPrimitive(it));
                    }
                }
                final String _tmp_2 = tagEntity.toString();
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                if (value.content == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.content);
                }
                if (value.type == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.type);
                }
                if (value.imageLink == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.imageLink);
                }
                if (value.imageAlt == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.imageAlt);
                }
                if (value.description == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.description);
                }
                if (value.html == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.html);
                }
            }
        };
        new AtomicBoolean(false);
        this.__insertionAdapterOfCarouselEntity = new EntityInsertionAdapter<CarouselEntity>(__db) {
            @Override
            public String createQuery() {
                // Same ignore-on-conflict rule as the news insert; the six columns set the
                // parameter positions that are bound in order below.
                return "INSERT OR IGNORE INTO `carousel` (`id`,`image_url`,`link`,`text`,`headline`,`date`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CarouselEntity value) {
                // As with news, the id is always bound as a number, and the text fields fall back
                // to bindNull when absent.
                statement.bindLong(1, value.id);
                if (value.imageUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.imageUrl);
                }
                if (value.link == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.link);
                }
                if (value.text == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.text);
                }
                if (value.headline == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.headline);
                }
                // Same epoch-millisecond encoding as the news date, read back with new Date(long)
                // in the carousel queries.
                final Long _tmp = value.date != null ? value.date.getTime() : null;
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Resolves to the news rows whose html or image_link holds exactly the empty string, latest
     * date first. Only '' matches: a row where either column is NULL is left out, because NULL =
     * '' is not true in SQL.
     */
    @Override
    public Object getNewsMissingContent(final Continuation<? super List<NewsEntity>> $completion) {
        // The query takes no arguments, so the pooled query is acquired with zero bind slots. It
        // is returned to the pool by release in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE html = '' OR image_link = '' ORDER BY date DESC", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false runs the read without wrapping it in a transaction; Room calls the callable and
        // resumes $completion with the list it returns.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<NewsEntity>>() {
            @Override
            public List<NewsEntity> call() {
                final Cursor _cursor = DBUtil.query(NewsDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indices are resolved by name once, before the loop. If a column is
                    // absent, getColumnIndexOrThrow throws IllegalArgumentException instead of
                    // reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
                    final int _cursorIndexOfImageAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_alt");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
                    // Sized to the row count; with no matching rows the method returns an empty
                    // list, never null.
                    final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        // Reverses the adapter's encoding: a stored 1500 becomes new Date(1500),
                        // and NULL stays a null Date.
                        final Date _tmpDate = _tmp != null ? new Date(_tmp) : null;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCategories)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                        }
                        // Categories are stored as a JSON array string; parse errors are only logged
                        final ArrayList<String> _tmpCategories = new ArrayList<String>();
                        // Text that is not a JSON array, such as abc, throws JSONException. The
                        // entity then gets an empty category list and the row is still returned.
                        try {
                            final JSONArray _tmpArray = new JSONArray(_tmp_1);
                            // Elements are copied in stored order, so ["a","b"] yields the list a,
                            // b.
                            for (int i=0, index=_tmpArray.length(); i<index; ++i) {
                                final String _tmpChild = _tmpArray.getString(i);
                                _tmpCategories.add(_tmpChild);
                            }
                        } catch (JSONException _tmpErr) {
                            // Logged at debug level under the tag Converter; the failure does not
                            // reach the caller.
                            Log.d("Converter", String.valueOf(_tmpErr.getMessage()));
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpImageLink;
                        if (_cursor.isNull(_cursorIndexOfImageLink)) {
                            _tmpImageLink = null;
                        } else {
                            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                        }
                        final String _tmpImageAlt;
                        if (_cursor.isNull(_cursorIndexOfImageAlt)) {
                            _tmpImageAlt = null;
                        } else {
                            _tmpImageAlt = _cursor.getString(_cursorIndexOfImageAlt);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpHtml;
                        if (_cursor.isNull(_cursorIndexOfHtml)) {
                            _tmpHtml = null;
                        } else {
                            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
                        }
                        // Arguments follow the NewsEntity constructor order, which matches the
                        // eleven columns written by the insert adapter.
                        _result.add(new NewsEntity(_tmpId, _tmpTitle, _tmpLink, _tmpDate, _tmpCategories, _tmpContent, _tmpType, _tmpImageLink, _tmpImageAlt, _tmpDescription, _tmpHtml));
                    }
                    return _result;
                } finally {
                    // Runs even if mapping throws: the cursor is closed and the query is returned
                    // to the pool, so neither may be used after this point.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Carousel counterpart of getNewsMissingContent: it returns rows whose text or image_url
     * equals the empty string, newest first, and NULL values do not match.
     */
    @Override
    public Object getCarouselMissingText(final Continuation<? super List<CarouselEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM carousel WHERE text = '' OR image_url = '' ORDER BY date DESC", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<CarouselEntity>>() {
            @Override
            public List<CarouselEntity> call() {
                final Cursor _cursor = DBUtil.query(NewsDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final List<CarouselEntity> _result = new ArrayList<CarouselEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpHeadline;
                        if (_cursor.isNull(_cursorIndexOfHeadline)) {
                            _tmpHeadline = null;
                        } else {
                            _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final Date _tmpDate = _tmp != null ? new Date(_tmp) : null;
                        // Six values in CarouselEntity constructor order, matching the six columns
                        // the carousel adapter writes.
                        _result.add(new CarouselEntity(_tmpId, _tmpImageUrl, _tmpLink, _tmpText, _tmpHeadline, _tmpDate));
                    }
                    return _result;
                } finally {
                    // Same cleanup as in getNewsMissingContent: the cursor closes and the query is
                    // released whether or not mapping succeeds.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Pages through every carousel row, newest date first. LimitOffsetPagingSource adds LIMIT and
     * OFFSET to this query for each page and watches the carousel table, so a write there
     * invalidates the source and the pager reloads.
     */
    @Override
    public PagingSource<Integer, CarouselEntity> pagingCarousel() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM carousel ORDER BY date DESC", 0);
        // The table name passed here is the one watched for invalidation; it must name every table
        // the query reads.
        return new LimitOffsetPagingSource<CarouselEntity>(_statement, database, "carousel") {
            @Override
            public List<CarouselEntity> convertRows(
                    final Cursor cursor) {
                // convertRows sees only the cursor of one page, for example rows 20 to 39 for a
                // page of 20 at offset 20. The returned list therefore holds at most that many
                // entities.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "headline");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                final List<CarouselEntity> _result = new ArrayList<CarouselEntity>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final int _tmpId;
                    _tmpId = cursor.getInt(_cursorIndexOfId);
                    final String _tmpImageUrl;
                    if (cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpLink;
                    if (cursor.isNull(_cursorIndexOfLink)) {
                        _tmpLink = null;
                    } else {
                        _tmpLink = cursor.getString(_cursorIndexOfLink);
                    }
                    final String _tmpText;
                    if (cursor.isNull(_cursorIndexOfText)) {
                        _tmpText = null;
                    } else {
                        _tmpText = cursor.getString(_cursorIndexOfText);
                    }
                    final String _tmpHeadline;
                    if (cursor.isNull(_cursorIndexOfHeadline)) {
                        _tmpHeadline = null;
                    } else {
                        _tmpHeadline = cursor.getString(_cursorIndexOfHeadline);
                    }
                    final Long _tmp;
                    if (cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getLong(_cursorIndexOfDate);
                    }
                    final Date _tmpDate = _tmp != null ? new Date(_tmp) : null;
                    _result.add(new CarouselEntity(_tmpId, _tmpImageUrl, _tmpLink, _tmpText, _tmpHeadline, _tmpDate));
                }
                return _result;
            }
        };
    }

    /**
     * Matches the category as a substring of the stored JSON text, not as a whole element. With
     * stored ["Sports","Esports"], the category port also matches, and since SQLite LIKE ignores
     * ASCII case by default, so does sports. A % or _ inside the category acts as a wildcard.
     */
    @Override
    public PagingSource<Integer, NewsEntity> pagingNewsByCategory(final String category) {
        // The single ? fills the middle of '%'||?||'%', so Sports becomes the pattern %Sports%.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE categories LIKE '%'||?||'%' ORDER BY date DESC", 1);
        // With a null category the pattern '%'||NULL||'%' is NULL. LIKE then yields NULL and no
        // row matches, so the source is empty.
        if (category == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, category);
        }
        // Watches the news table, so rows written through insertNews invalidate pages served from
        // here.
        return new LimitOffsetPagingSource<NewsEntity>(_statement, database, "news") {
            @Override
            public List<NewsEntity> convertRows(
                    final Cursor cursor) {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(cursor, "image_link");
                final int _cursorIndexOfImageAlt = CursorUtil.getColumnIndexOrThrow(cursor, "image_alt");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(cursor, "html");
                final List<NewsEntity> _result = new ArrayList<NewsEntity>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final long _tmpId;
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                    final String _tmpTitle;
                    if (cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpLink;
                    if (cursor.isNull(_cursorIndexOfLink)) {
                        _tmpLink = null;
                    } else {
                        _tmpLink = cursor.getString(_cursorIndexOfLink);
                    }
                    final Long _tmp;
                    if (cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getLong(_cursorIndexOfDate);
                    }
                    final Date _tmpDate = _tmp != null ? new Date(_tmp) : null;
                    final String _tmp_1;
                    if (cursor.isNull(_cursorIndexOfCategories)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfCategories);
                    }
                    // Categories are stored as a JSON array string; parse errors are only logged
                    final ArrayList<String> _tmpCategories = new ArrayList<String>();
                    // Same parsing as in getNewsMissingContent; a row with unparsable categories
                    // still appears in the page with an empty list.
                    try {
                        final JSONArray _tmpArray = new JSONArray(_tmp_1);
                        for (int i=0, index=_tmpArray.length(); i<index; ++i) {
                            final String _tmpChild = _tmpArray.getString(i);
                            _tmpCategories.add(_tmpChild);
                        }
                    } catch (final JSONException _tmpErr) {
                        Log.d("Converter", String.valueOf(_tmpErr.getMessage()));
                    }
                    final String _tmpContent;
                    if (cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = cursor.getString(_cursorIndexOfContent);
                    }
                    final String _tmpType;
                    if (cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpImageLink;
                    if (cursor.isNull(_cursorIndexOfImageLink)) {
                        _tmpImageLink = null;
                    } else {
                        _tmpImageLink = cursor.getString(_cursorIndexOfImageLink);
                    }
                    final String _tmpImageAlt;
                    if (cursor.isNull(_cursorIndexOfImageAlt)) {
                        _tmpImageAlt = null;
                    } else {
                        _tmpImageAlt = cursor.getString(_cursorIndexOfImageAlt);
                    }
                    final String _tmpDescription;
                    if (cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpHtml;
                    if (cursor.isNull(_cursorIndexOfHtml)) {
                        _tmpHtml = null;
                    } else {
                        _tmpHtml = cursor.getString(_cursorIndexOfHtml);
                    }
                    // Same constructor order as in getNewsMissingContent; both mappings must
                    // change together with the news columns.
                    _result.add(new NewsEntity(_tmpId, _tmpTitle, _tmpLink, _tmpDate, _tmpCategories, _tmpContent, _tmpType, _tmpImageLink, _tmpImageAlt, _tmpDescription, _tmpHtml));
                }
                return _result;
            }
        };
    }

    /**
     * Writes the array in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the rows already written in this call. Rows dropped by
     * OR IGNORE are not failures and do not stop the batch. An empty array commits a transaction
     * that changes nothing.
     */
    @Override
    public Object insertCarousel(final CarouselEntity[] carousels,
            final Continuation<? super Unit> $completion) {
        // true dispatches the callable on Room's transaction dispatcher, while the begin and end
        // calls below open and close the transaction itself.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    __insertionAdapterOfCarouselEntity.insert(carousels);
                    // Marks the commit only after every element was inserted. endTransaction in
                    // finally then commits, or rolls back if this line was not reached.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same all-or-nothing batch as insertCarousel, for news. Rows whose key already exists are
     * skipped by OR IGNORE, so their stored html and content stay as they were.
     */
    @Override
    public Object insertNews(final NewsEntity[] news, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    __insertionAdapterOfNewsEntity.insert(news);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
