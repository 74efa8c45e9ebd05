/*
 * Defines the Room-backed SQLite store for a news, podcast, carousel, update and legal-text app
 * that also caches Mastodon statuses, accounts and their related rows. createOpenHelper wires a
 * RoomOpenHelper delegate that creates 13 tables and 4 views at schema version 1, enables foreign
 * keys on every open, and checks each table and view against the expected layout before use.
 * createInvalidationTracker tells Room which tables to watch and which table each view reads, so
 * observers of a view are notified when that table changes. The DAO getters lazily build one
 * instance each, sharing this database object, and clearAllTables empties every table in one
 * transaction.
 */
package de.priletia.lfdi.app.data.database;

import android.content.Context;

import dao.CarouselDao;
import dao.CarouselDaoImpl;
import app.news.ItemDao;
import app.news.MastodonDao;
import app.news.MastodonDaoImpl;
import app.news.NewsDao;
import app.news.NewsDaoImpl;
import app.news.PodcastDaoImpl;
import app.news.UpdateDao;
import app.news.UpdateDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database class whose open helper, invalidation tracker and DAO instances all refer back
 * to this object, so every DAO runs its queries through the same connection pool and transaction
 * state.
 */
public final class StorageDatabase_Impl extends StorageDatabase {
    /**
     * Each of the five DAO fields starts null and is filled once by its getter; volatile makes a
     * write from one thread visible to the unlocked first read in every other thread. The field
     * name does not follow the type: this one holds the NewsDao returned by getNewsDao.
     */
    public volatile NewsDao mastodonAccountDao;
    /**
     * Holds the ItemDao that getItemDao builds, which is a PodcastDaoImpl instance.
     */
    public volatile ItemDao newsDao;
    /**
     * Holds the MastodonDao that getMastodonDao builds.
     */
    public volatile MastodonDao mastodonStatusDao;
    /**
     * Holds the UpdateDao that getUpdateDao builds.
     */
    public volatile UpdateDao podcastDao;
    /**
     * Holds the CarouselDao that getCarouselDao builds.
     */
    public volatile CarouselDao carouselDao;

    /**
     * Builds the SQLite open helper for this database: the delegate below supplies schema
     * creation, validation and open hooks, and the configured factory turns it into the real
     * helper. The context check runs only after the delegate is constructed, so a missing context
     * still fails before any helper is created.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version Room compares with the version stored
        // in the file, which decides whether createAllTables, a migration, or a plain open runs.
        final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `carousel`");
                db.execSQL("DROP TABLE IF EXISTS `podcast`");
                db.execSQL("DROP TABLE IF EXISTS `news`");
                db.execSQL("DROP TABLE IF EXISTS `mastodon_statuses`");
                db.execSQL("DROP TABLE IF EXISTS `mastodon_attachments`");
                db.execSQL("DROP TABLE IF EXISTS `mastodon_status_tags`");
                db.execSQL("DROP TABLE IF EXISTS `mastodon_accounts`");
                db.execSQL("DROP TABLE IF EXISTS `mastodon_emojis`");
                db.execSQL("DROP TABLE IF EXISTS `mastodon_account_fields`");
                db.execSQL("DROP TABLE IF EXISTS `mastodon_status_ancestors_ref`");
                db.execSQL("DROP TABLE IF EXISTS `mastodon_status_descendants_ref`");
                db.execSQL("DROP TABLE IF EXISTS `update_entity`");
                db.execSQL("DROP TABLE IF EXISTS `legal`");
                // Views are dropped with DROP VIEW, not DROP TABLE, because SQLite rejects DROP
                // TABLE on a view.
                db.execSQL("DROP VIEW IF EXISTS `DBMastodonStatusWithAccount`");
                db.execSQL("DROP VIEW IF EXISTS `DBMastodonStatusComposed`");
                db.execSQL("DROP VIEW IF EXISTS `DBMastodonStatusWithAccountContext`");
                db.execSQL("DROP VIEW IF EXISTS `DBMastodonAccountComposed`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference is stored before anything else so that code reached from
                // the tracker setup or the callbacks below already sees an open database.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the tracking Room uses to detect writes to the tables named in
                // createInvalidationTracker; it needs the database stored just above.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each registered callback gets onOpen after foreign keys and tracking are
                        // in place, so callback code can query with constraints already active.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Carousel rows keyed by an integer id; date is stored as INTEGER, while podcast
                // stores its date as TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `carousel` (`id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `link` TEXT NOT NULL, `text` TEXT NOT NULL, `headline` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Podcast rows keep playback state in progress and maxProgress as two NOT NULL
                // integers, so every insert must supply both.
                db.execSQL("CREATE TABLE IF NOT EXISTS `podcast` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `date` TEXT NOT NULL, `image` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `podcastFile` TEXT NOT NULL, `duration` TEXT NOT NULL, `type` TEXT NOT NULL, `progress` INTEGER NOT NULL, `maxProgress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // News rows keep both content and html as separate NOT NULL text columns, and date
                // as INTEGER like carousel.
                db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `date` INTEGER NOT NULL, `categories` TEXT NOT NULL, `content` TEXT NOT NULL, `type` TEXT NOT NULL, `image_link` TEXT NOT NULL, `image_alt` TEXT NOT NULL, `description` TEXT NOT NULL, `html` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Status rows keyed by a text id. account_id must match an existing
                // mastodon_accounts id and reblog, when not null, must match another status id in
                // this table; with NO ACTION, deleting an account or status that is still
                // referenced fails once foreign keys are on. The poll_ and card_ columns are
                // nullable, so a status without a poll or card stores nulls there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mastodon_statuses` (`id` TEXT NOT NULL, `uri` TEXT NOT NULL, `created_at` TEXT NOT NULL, `account_id` TEXT NOT NULL, `content` TEXT NOT NULL, `visibility` TEXT NOT NULL, `sensitive` INTEGER NOT NULL, `spoiler_text` TEXT NOT NULL, `mentions` TEXT NOT NULL, `emojis` TEXT NOT NULL, `reblogs_count` INTEGER NOT NULL, `favourites_count` INTEGER NOT NULL, `replies_count` INTEGER NOT NULL, `url` TEXT, `in_reply_to_id` TEXT, `in_reply_to_account` TEXT, `reblog` TEXT, `language` TEXT, `text` TEXT, `poll_id` TEXT, `poll_expiresAt` TEXT, `poll_expired` INTEGER, `poll_multiple` INTEGER, `poll_votesCount` INTEGER, `poll_votersCount` INTEGER, `poll_voted` INTEGER, `poll_options` TEXT, `poll_emojis` TEXT, `card_url` TEXT, `card_title` TEXT, `card_description` TEXT, `card_type` TEXT, `card_authorName` TEXT, `card_authorUrl` TEXT, `card_providerName` TEXT, `card_providerUrl` TEXT, `card_html` TEXT, `card_width` INTEGER, `card_height` INTEGER, `card_image` TEXT, `card_embedUrl` TEXT, `card_blurhash` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`account_id`) REFERENCES `mastodon_accounts`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`reblog`) REFERENCES `mastodon_statuses`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // A unique index on the primary key column; it is also listed in validation, so
                // removing it here alone would make validation fail.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mastodon_statuses_id` ON `mastodon_statuses` (`id`)");
                // Attachments point at their status with ON DELETE CASCADE: deleting a status
                // deletes its attachments, whereas statuses themselves block deletion of
                // referenced accounts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mastodon_attachments` (`id` TEXT NOT NULL, `status_id` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `preview_url` TEXT NOT NULL, `remote_url` TEXT, `text_url` TEXT, `meta` TEXT NOT NULL, `description` TEXT, `blurhash` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`status_id`) REFERENCES `mastodon_statuses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mastodon_attachments_id` ON `mastodon_attachments` (`id`)");
                // Non-unique index over id then status_id; validation expects both columns in this
                // order, ascending.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_mastodon_attachments_id_status_id` ON `mastodon_attachments` (`id`, `status_id`)");
                // A tag row is identified by its status and tag name together, so one status can
                // hold many tags but each name only once; cascade removes a status's tags with it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mastodon_status_tags` (`status_id` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `history` TEXT NOT NULL, PRIMARY KEY(`status_id`, `name`), FOREIGN KEY(`status_id`) REFERENCES `mastodon_statuses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mastodon_status_tags_status_id_name` ON `mastodon_status_tags` (`status_id`, `name`)");
                // Accounts can point at another account through moved; that reference uses NO
                // ACTION, so deleting an account that another row still names in moved fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mastodon_accounts` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `acct` TEXT NOT NULL, `url` TEXT NOT NULL, `display_name` TEXT NOT NULL, `note` TEXT NOT NULL, `avatar_static` TEXT NOT NULL, `header_static` TEXT NOT NULL, `locked` INTEGER NOT NULL, `discoverable` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `last_status_at` TEXT NOT NULL, `statuses_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `moved` INTEGER, `bot` INTEGER, `suspended` INTEGER, `emojis` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`moved`) REFERENCES `mastodon_accounts`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mastodon_accounts_id` ON `mastodon_accounts` (`id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_mastodon_accounts_id_moved` ON `mastodon_accounts` (`id`, `moved`)");
                // Custom emoji rows are keyed by account and shortcode, and are removed when their
                // account is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mastodon_emojis` (`account_id` TEXT NOT NULL, `shortcode` TEXT NOT NULL, `static_url` TEXT NOT NULL, PRIMARY KEY(`account_id`, `shortcode`), FOREIGN KEY(`account_id`) REFERENCES `mastodon_accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mastodon_emojis_account_id_shortcode` ON `mastodon_emojis` (`account_id`, `shortcode`)");
                // Profile field rows are keyed by account and field name; verified_at is the only
                // nullable column in this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mastodon_account_fields` (`account_id` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `verified_at` TEXT, PRIMARY KEY(`account_id`, `name`), FOREIGN KEY(`account_id`) REFERENCES `mastodon_accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mastodon_account_fields_account_id_name` ON `mastodon_account_fields` (`account_id`, `name`)");
                // Link table between two statuses; both ends cascade, so deleting either the
                // parent or the child status removes the link row, leaving no dangling pairs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mastodon_status_ancestors_ref` (`parent_status_id` TEXT NOT NULL, `child_status_id` TEXT NOT NULL, PRIMARY KEY(`parent_status_id`, `child_status_id`), FOREIGN KEY(`parent_status_id`) REFERENCES `mastodon_statuses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`child_status_id`) REFERENCES `mastodon_statuses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mastodon_status_ancestors_ref_parent_status_id_child_status_id` ON `mastodon_status_ancestors_ref` (`parent_status_id`, `child_status_id`)");
                // Same layout and cascade rules as the ancestors table, kept as a separate table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mastodon_status_descendants_ref` (`parent_status_id` TEXT NOT NULL, `child_status_id` TEXT NOT NULL, PRIMARY KEY(`parent_status_id`, `child_status_id`), FOREIGN KEY(`parent_status_id`) REFERENCES `mastodon_statuses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`child_status_id`) REFERENCES `mastodon_statuses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mastodon_status_descendants_ref_parent_status_id_child_status_id` ON `mastodon_status_descendants_ref` (`parent_status_id`, `child_status_id`)");
                // Update rows are keyed by a text id with a text date, plus a non-unique index
                // over both columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `update_entity` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_update_entity_id_date` ON `update_entity` (`id`, `date`)");
                // Legal text rows keyed by a text key column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `legal` (`key` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`key`))");
                // The views are created without IF NOT EXISTS, so this statement fails if the view
                // is already present; createAllTables relies on running against a file with no
                // schema or one just cleared by dropAllTables. Each view selects every column of
                // one table, and its SQL text must match the text given to ViewInfo in validation
                // exactly.
                db.execSQL("CREATE VIEW `DBMastodonStatusWithAccount` AS SELECT * FROM mastodon_statuses");
                db.execSQL("CREATE VIEW `DBMastodonStatusComposed` AS SELECT * FROM mastodon_statuses");
                db.execSQL("CREATE VIEW `DBMastodonStatusWithAccountContext` AS SELECT * FROM mastodon_statuses");
                db.execSQL("CREATE VIEW `DBMastodonAccountComposed` AS SELECT * FROM mastodon_accounts");
                // Room keeps its bookkeeping table inside the same file; it is created here
                // together with the app tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in the single bookkeeping row with id 42; the hash
                // string must equal the first hash passed to the RoomOpenHelper constructor, which
                // Room compares with the stored value when it opens the file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd490d893ad00646001e696d4091aea5b')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column takes name, SQL type, not-null flag, primary key position, default
                // value and how it was created. For id below, notNull true and position 1 mean it
                // is the first and only key column; 0 marks columns outside the key, and null
                // means no default.
                final HashMap<String, TableInfo.Column> _columnsCarousel = new HashMap<String, TableInfo.Column>(6);
                _columnsCarousel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCarousel.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                _columnsCarousel.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                _columnsCarousel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsCarousel.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
                _columnsCarousel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                // Carousel has no foreign keys or indexes, so empty sets are expected; a stray
                // index added to the file would make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCarousel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCarousel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCarousel = new TableInfo("carousel", _columnsCarousel, _foreignKeysCarousel, _indicesCarousel);
                // Reads the actual columns, keys and indexes of the named table from the open
                // file.
                final TableInfo _existingCarousel = TableInfo.read(db, "carousel");
                // Comparison covers columns, foreign keys and indexes together, so a change to any
                // one of them in createAllTables must be mirrored here.
                if (!_infoCarousel.equals(_existingCarousel)) {
                    return new RoomOpenHelper.ValidationResult(false, "carousel(de.priletia.lfdi.app.data.database.entities.CarouselEntity).\n"
                            + " Expected:\n" + _infoCarousel + "\n"
                            + " Found:\n" + _existingCarousel);
                }
                final HashMap<String, TableInfo.Column> _columnsPodcast = new HashMap<String, TableInfo.Column>(12);
                _columnsPodcast.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPodcast.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsPodcast.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                // date is TEXT here and INTEGER in carousel and news; the declared type is part of
                // the comparison, so changing one side only would fail validation.
                _columnsPodcast.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsPodcast.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsPodcast.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                _columnsPodcast.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsPodcast.put("podcastFile", new TableInfo.Column("podcastFile", "TEXT", true, 0, null, 1));
                _columnsPodcast.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                _columnsPodcast.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsPodcast.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                _columnsPodcast.put("maxProgress", new TableInfo.Column("maxProgress", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPodcast = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPodcast = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPodcast = new TableInfo("podcast", _columnsPodcast, _foreignKeysPodcast, _indicesPodcast);
                final TableInfo _existingPodcast = TableInfo.read(db, "podcast");
                if (!_infoPodcast.equals(_existingPodcast)) {
                    return new RoomOpenHelper.ValidationResult(false, "podcast(de.priletia.lfdi.app.data.database.entities.PodcastEntity).\n"
                            + " Expected:\n" + _infoPodcast + "\n"
                            + " Found:\n" + _existingPodcast);
                }
                final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(11);
                _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsNews.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                _columnsNews.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsNews.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
                _columnsNews.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsNews.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsNews.put("image_link", new TableInfo.Column("image_link", "TEXT", true, 0, null, 1));
                _columnsNews.put("image_alt", new TableInfo.Column("image_alt", "TEXT", true, 0, null, 1));
                _columnsNews.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsNews.put("html", new TableInfo.Column("html", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
                final TableInfo _existingNews = TableInfo.read(db, "news");
                if (!_infoNews.equals(_existingNews)) {
                    return new RoomOpenHelper.ValidationResult(false, "news(de.priletia.lfdi.app.data.database.entities.NewsEntity).\n"
                            + " Expected:\n" + _infoNews + "\n"
                            + " Found:\n" + _existingNews);
                }
                // The map capacity matches the 42 columns listed below.
                final HashMap<String, TableInfo.Column> _columnsMastodonStatuses = new HashMap<String, TableInfo.Column>(42);
                _columnsMastodonStatuses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMastodonStatuses.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                _columnsMastodonStatuses.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                _columnsMastodonStatuses.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, 1));
                _columnsMastodonStatuses.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsMastodonStatuses.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0, null, 1));
                _columnsMastodonStatuses.put("sensitive", new TableInfo.Column("sensitive", "INTEGER", true, 0, null, 1));
                _columnsMastodonStatuses.put("spoiler_text", new TableInfo.Column("spoiler_text", "TEXT", true, 0, null, 1));
                _columnsMastodonStatuses.put("mentions", new TableInfo.Column("mentions", "TEXT", true, 0, null, 1));
                _columnsMastodonStatuses.put("emojis", new TableInfo.Column("emojis", "TEXT", true, 0, null, 1));
                _columnsMastodonStatuses.put("reblogs_count", new TableInfo.Column("reblogs_count", "INTEGER", true, 0, null, 1));
                _columnsMastodonStatuses.put("favourites_count", new TableInfo.Column("favourites_count", "INTEGER", true, 0, null, 1));
                _columnsMastodonStatuses.put("replies_count", new TableInfo.Column("replies_count", "INTEGER", true, 0, null, 1));
                // From url onward every column has notNull false, matching the columns declared
                // without NOT NULL in the CREATE statement.
                _columnsMastodonStatuses.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("in_reply_to_id", new TableInfo.Column("in_reply_to_id", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("in_reply_to_account", new TableInfo.Column("in_reply_to_account", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("reblog", new TableInfo.Column("reblog", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("poll_id", new TableInfo.Column("poll_id", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("poll_expiresAt", new TableInfo.Column("poll_expiresAt", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("poll_expired", new TableInfo.Column("poll_expired", "INTEGER", false, 0, null, 1));
                _columnsMastodonStatuses.put("poll_multiple", new TableInfo.Column("poll_multiple", "INTEGER", false, 0, null, 1));
                _columnsMastodonStatuses.put("poll_votesCount", new TableInfo.Column("poll_votesCount", "INTEGER", false, 0, null, 1));
                _columnsMastodonStatuses.put("poll_votersCount", new TableInfo.Column("poll_votersCount", "INTEGER", false, 0, null, 1));
                _columnsMastodonStatuses.put("poll_voted", new TableInfo.Column("poll_voted", "INTEGER", false, 0, null, 1));
                _columnsMastodonStatuses.put("poll_options", new TableInfo.Column("poll_options", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("poll_emojis", new TableInfo.Column("poll_emojis", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_url", new TableInfo.Column("card_url", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_title", new TableInfo.Column("card_title", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_description", new TableInfo.Column("card_description", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_type", new TableInfo.Column("card_type", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_authorName", new TableInfo.Column("card_authorName", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_authorUrl", new TableInfo.Column("card_authorUrl", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_providerName", new TableInfo.Column("card_providerName", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_providerUrl", new TableInfo.Column("card_providerUrl", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_html", new TableInfo.Column("card_html", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_width", new TableInfo.Column("card_width", "INTEGER", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_height", new TableInfo.Column("card_height", "INTEGER", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_image", new TableInfo.Column("card_image", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_embedUrl", new TableInfo.Column("card_embedUrl", "TEXT", false, 0, null, 1));
                _columnsMastodonStatuses.put("card_blurhash", new TableInfo.Column("card_blurhash", "TEXT", false, 0, null, 1));
                // Two foreign keys are expected: one to the accounts table and one back to this
                // same table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMastodonStatuses = new HashSet<TableInfo.ForeignKey>(2);
                // ForeignKey takes the referenced table, the delete action, the update action, the
                // local columns and the referenced columns; here both actions are NO ACTION,
                // matching the DDL.
                _foreignKeysMastodonStatuses.add(new TableInfo.ForeignKey("mastodon_accounts", "NO ACTION", "NO ACTION", Arrays.asList("account_id"), Arrays.asList("id")));
                // Self-reference from reblog to id in the same table.
                _foreignKeysMastodonStatuses.add(new TableInfo.ForeignKey("mastodon_statuses", "NO ACTION", "NO ACTION", Arrays.asList("reblog"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMastodonStatuses = new HashSet<TableInfo.Index>(1);
                // Index takes name, unique flag, columns and sort orders; ASC is the default order
                // SQLite reports for a column without an explicit order.
                _indicesMastodonStatuses.add(new TableInfo.Index("index_mastodon_statuses_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoMastodonStatuses = new TableInfo("mastodon_statuses", _columnsMastodonStatuses, _foreignKeysMastodonStatuses, _indicesMastodonStatuses);
                final TableInfo _existingMastodonStatuses = TableInfo.read(db, "mastodon_statuses");
                if (!_infoMastodonStatuses.equals(_existingMastodonStatuses)) {
                    return new RoomOpenHelper.ValidationResult(false, "mastodon_statuses(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonStatus).\n"
                            + " Expected:\n" + _infoMastodonStatuses + "\n"
                            + " Found:\n" + _existingMastodonStatuses);
                }
                final HashMap<String, TableInfo.Column> _columnsMastodonAttachments = new HashMap<String, TableInfo.Column>(10);
                _columnsMastodonAttachments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMastodonAttachments.put("status_id", new TableInfo.Column("status_id", "TEXT", true, 0, null, 1));
                _columnsMastodonAttachments.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsMastodonAttachments.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsMastodonAttachments.put("preview_url", new TableInfo.Column("preview_url", "TEXT", true, 0, null, 1));
                _columnsMastodonAttachments.put("remote_url", new TableInfo.Column("remote_url", "TEXT", false, 0, null, 1));
                _columnsMastodonAttachments.put("text_url", new TableInfo.Column("text_url", "TEXT", false, 0, null, 1));
                _columnsMastodonAttachments.put("meta", new TableInfo.Column("meta", "TEXT", true, 0, null, 1));
                _columnsMastodonAttachments.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsMastodonAttachments.put("blurhash", new TableInfo.Column("blurhash", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMastodonAttachments = new HashSet<TableInfo.ForeignKey>(1);
                // The delete action comes first, so CASCADE here is the ON DELETE CASCADE of the
                // DDL and NO ACTION is its ON UPDATE clause.
                _foreignKeysMastodonAttachments.add(new TableInfo.ForeignKey("mastodon_statuses", "CASCADE", "NO ACTION", Arrays.asList("status_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMastodonAttachments = new HashSet<TableInfo.Index>(2);
                _indicesMastodonAttachments.add(new TableInfo.Index("index_mastodon_attachments_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                // The unique flag is false here, matching the plain CREATE INDEX in
                // createAllTables, while the single-column index above is unique.
                _indicesMastodonAttachments.add(new TableInfo.Index("index_mastodon_attachments_id_status_id", false, Arrays.asList("id", "status_id"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoMastodonAttachments = new TableInfo("mastodon_attachments", _columnsMastodonAttachments, _foreignKeysMastodonAttachments, _indicesMastodonAttachments);
                final TableInfo _existingMastodonAttachments = TableInfo.read(db, "mastodon_attachments");
                if (!_infoMastodonAttachments.equals(_existingMastodonAttachments)) {
                    return new RoomOpenHelper.ValidationResult(false, "mastodon_attachments(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonStatusAttachment).\n"
                            + " Expected:\n" + _infoMastodonAttachments + "\n"
                            + " Found:\n" + _existingMastodonAttachments);
                }
                final HashMap<String, TableInfo.Column> _columnsMastodonStatusTags = new HashMap<String, TableInfo.Column>(4);
                // Positions 1 and 2 across status_id and name describe the composite key in the
                // order it was declared, status_id first.
                _columnsMastodonStatusTags.put("status_id", new TableInfo.Column("status_id", "TEXT", true, 1, null, 1));
                // name is the second part of the primary key; swapping positions would describe
                // PRIMARY KEY(name, status_id) and fail the comparison.
                _columnsMastodonStatusTags.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
                _columnsMastodonStatusTags.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsMastodonStatusTags.put("history", new TableInfo.Column("history", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMastodonStatusTags = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysMastodonStatusTags.add(new TableInfo.ForeignKey("mastodon_statuses", "CASCADE", "NO ACTION", Arrays.asList("status_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMastodonStatusTags = new HashSet<TableInfo.Index>(1);
                _indicesMastodonStatusTags.add(new TableInfo.Index("index_mastodon_status_tags_status_id_name", true, Arrays.asList("status_id", "name"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoMastodonStatusTags = new TableInfo("mastodon_status_tags", _columnsMastodonStatusTags, _foreignKeysMastodonStatusTags, _indicesMastodonStatusTags);
                final TableInfo _existingMastodonStatusTags = TableInfo.read(db, "mastodon_status_tags");
                if (!_infoMastodonStatusTags.equals(_existingMastodonStatusTags)) {
                    return new RoomOpenHelper.ValidationResult(false, "mastodon_status_tags(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonStatusTag).\n"
                            + " Expected:\n" + _infoMastodonStatusTags + "\n"
                            + " Found:\n" + _existingMastodonStatusTags);
                }
                final HashMap<String, TableInfo.Column> _columnsMastodonAccounts = new HashMap<String, TableInfo.Column>(19);
                _columnsMastodonAccounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMastodonAccounts.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsMastodonAccounts.put("acct", new TableInfo.Column("acct", "TEXT", true, 0, null, 1));
                _columnsMastodonAccounts.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsMastodonAccounts.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
                _columnsMastodonAccounts.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                _columnsMastodonAccounts.put("avatar_static", new TableInfo.Column("avatar_static", "TEXT", true, 0, null, 1));
                _columnsMastodonAccounts.put("header_static", new TableInfo.Column("header_static", "TEXT", true, 0, null, 1));
                _columnsMastodonAccounts.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
                _columnsMastodonAccounts.put("discoverable", new TableInfo.Column("discoverable", "INTEGER", true, 0, null, 1));
                _columnsMastodonAccounts.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                _columnsMastodonAccounts.put("last_status_at", new TableInfo.Column("last_status_at", "TEXT", true, 0, null, 1));
                _columnsMastodonAccounts.put("statuses_count", new TableInfo.Column("statuses_count", "INTEGER", true, 0, null, 1));
                _columnsMastodonAccounts.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, 1));
                _columnsMastodonAccounts.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, 1));
                // moved is declared INTEGER and nullable, matching the DDL, even though it
                // references the text id column.
                _columnsMastodonAccounts.put("moved", new TableInfo.Column("moved", "INTEGER", false, 0, null, 1));
                _columnsMastodonAccounts.put("bot", new TableInfo.Column("bot", "INTEGER", false, 0, null, 1));
                _columnsMastodonAccounts.put("suspended", new TableInfo.Column("suspended", "INTEGER", false, 0, null, 1));
                _columnsMastodonAccounts.put("emojis", new TableInfo.Column("emojis", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMastodonAccounts = new HashSet<TableInfo.ForeignKey>(1);
                // Self-reference within accounts with NO ACTION on both delete and update.
                _foreignKeysMastodonAccounts.add(new TableInfo.ForeignKey("mastodon_accounts", "NO ACTION", "NO ACTION", Arrays.asList("moved"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMastodonAccounts = new HashSet<TableInfo.Index>(2);
                _indicesMastodonAccounts.add(new TableInfo.Index("index_mastodon_accounts_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                _indicesMastodonAccounts.add(new TableInfo.Index("index_mastodon_accounts_id_moved", false, Arrays.asList("id", "moved"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoMastodonAccounts = new TableInfo("mastodon_accounts", _columnsMastodonAccounts, _foreignKeysMastodonAccounts, _indicesMastodonAccounts);
                final TableInfo _existingMastodonAccounts = TableInfo.read(db, "mastodon_accounts");
                if (!_infoMastodonAccounts.equals(_existingMastodonAccounts)) {
                    return new RoomOpenHelper.ValidationResult(false, "mastodon_accounts(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonAccount).\n"
                            + " Expected:\n" + _infoMastodonAccounts + "\n"
                            + " Found:\n" + _existingMastodonAccounts);
                }
                final HashMap<String, TableInfo.Column> _columnsMastodonEmojis = new HashMap<String, TableInfo.Column>(3);
                _columnsMastodonEmojis.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, 1));
                _columnsMastodonEmojis.put("shortcode", new TableInfo.Column("shortcode", "TEXT", true, 2, null, 1));
                _columnsMastodonEmojis.put("static_url", new TableInfo.Column("static_url", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMastodonEmojis = new HashSet<TableInfo.ForeignKey>(1);
                // Emoji rows cascade on account deletion, the delete action being given first.
                _foreignKeysMastodonEmojis.add(new TableInfo.ForeignKey("mastodon_accounts", "CASCADE", "NO ACTION", Arrays.asList("account_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMastodonEmojis = new HashSet<TableInfo.Index>(1);
                _indicesMastodonEmojis.add(new TableInfo.Index("index_mastodon_emojis_account_id_shortcode", true, Arrays.asList("account_id", "shortcode"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoMastodonEmojis = new TableInfo("mastodon_emojis", _columnsMastodonEmojis, _foreignKeysMastodonEmojis, _indicesMastodonEmojis);
                final TableInfo _existingMastodonEmojis = TableInfo.read(db, "mastodon_emojis");
                if (!_infoMastodonEmojis.equals(_existingMastodonEmojis)) {
                    return new RoomOpenHelper.ValidationResult(false, "mastodon_emojis(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonAccountEmoji).\n"
                            + " Expected:\n" + _infoMastodonEmojis + "\n"
                            + " Found:\n" + _existingMastodonEmojis);
                }
                final HashMap<String, TableInfo.Column> _columnsMastodonAccountFields = new HashMap<String, TableInfo.Column>(4);
                _columnsMastodonAccountFields.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, 1));
                _columnsMastodonAccountFields.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
                _columnsMastodonAccountFields.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                // Only verified_at is allowed to be null in the account fields table.
                _columnsMastodonAccountFields.put("verified_at", new TableInfo.Column("verified_at", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMastodonAccountFields = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysMastodonAccountFields.add(new TableInfo.ForeignKey("mastodon_accounts", "CASCADE", "NO ACTION", Arrays.asList("account_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMastodonAccountFields = new HashSet<TableInfo.Index>(1);
                _indicesMastodonAccountFields.add(new TableInfo.Index("index_mastodon_account_fields_account_id_name", true, Arrays.asList("account_id", "name"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoMastodonAccountFields = new TableInfo("mastodon_account_fields", _columnsMastodonAccountFields, _foreignKeysMastodonAccountFields, _indicesMastodonAccountFields);
                final TableInfo _existingMastodonAccountFields = TableInfo.read(db, "mastodon_account_fields");
                if (!_infoMastodonAccountFields.equals(_existingMastodonAccountFields)) {
                    return new RoomOpenHelper.ValidationResult(false, "mastodon_account_fields(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonAccountFields).\n"
                            + " Expected:\n" + _infoMastodonAccountFields + "\n"
                            + " Found:\n" + _existingMastodonAccountFields);
                }
                final HashMap<String, TableInfo.Column> _columnsMastodonStatusAncestorsRef = new HashMap<String, TableInfo.Column>(2);
                _columnsMastodonStatusAncestorsRef.put("parent_status_id", new TableInfo.Column("parent_status_id", "TEXT", true, 1, null, 1));
                _columnsMastodonStatusAncestorsRef.put("child_status_id", new TableInfo.Column("child_status_id", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMastodonStatusAncestorsRef = new HashSet<TableInfo.ForeignKey>(2);
                // Both ends of the link are expected to reference status ids with cascade delete.
                _foreignKeysMastodonStatusAncestorsRef.add(new TableInfo.ForeignKey("mastodon_statuses", "CASCADE", "NO ACTION", Arrays.asList("parent_status_id"), Arrays.asList("id")));
                // The child end carries its own foreign key, so the set holds two entries for this
                // table.
                _foreignKeysMastodonStatusAncestorsRef.add(new TableInfo.ForeignKey("mastodon_statuses", "CASCADE", "NO ACTION", Arrays.asList("child_status_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMastodonStatusAncestorsRef = new HashSet<TableInfo.Index>(1);
                _indicesMastodonStatusAncestorsRef.add(new TableInfo.Index("index_mastodon_status_ancestors_ref_parent_status_id_child_status_id", true, Arrays.asList("parent_status_id", "child_status_id"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoMastodonStatusAncestorsRef = new TableInfo("mastodon_status_ancestors_ref", _columnsMastodonStatusAncestorsRef, _foreignKeysMastodonStatusAncestorsRef, _indicesMastodonStatusAncestorsRef);
                final TableInfo _existingMastodonStatusAncestorsRef = TableInfo.read(db, "mastodon_status_ancestors_ref");
                if (!_infoMastodonStatusAncestorsRef.equals(_existingMastodonStatusAncestorsRef)) {
                    return new RoomOpenHelper.ValidationResult(false, "mastodon_status_ancestors_ref(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonStatusXRefAncestors).\n"
                            + " Expected:\n" + _infoMastodonStatusAncestorsRef + "\n"
                            + " Found:\n" + _existingMastodonStatusAncestorsRef);
                }
                final HashMap<String, TableInfo.Column> _columnsMastodonStatusDescendantsRef = new HashMap<String, TableInfo.Column>(2);
                _columnsMastodonStatusDescendantsRef.put("parent_status_id", new TableInfo.Column("parent_status_id", "TEXT", true, 1, null, 1));
                _columnsMastodonStatusDescendantsRef.put("child_status_id", new TableInfo.Column("child_status_id", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMastodonStatusDescendantsRef = new HashSet<TableInfo.ForeignKey>(2);
                // Same two cascading foreign keys as the ancestors table, one per end of the link.
                _foreignKeysMastodonStatusDescendantsRef.add(new TableInfo.ForeignKey("mastodon_statuses", "CASCADE", "NO ACTION", Arrays.asList("parent_status_id"), Arrays.asList("id")));
                _foreignKeysMastodonStatusDescendantsRef.add(new TableInfo.ForeignKey("mastodon_statuses", "CASCADE", "NO ACTION", Arrays.asList("child_status_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesMastodonStatusDescendantsRef = new HashSet<TableInfo.Index>(1);
                _indicesMastodonStatusDescendantsRef.add(new TableInfo.Index("index_mastodon_status_descendants_ref_parent_status_id_child_status_id", true, Arrays.asList("parent_status_id", "child_status_id"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoMastodonStatusDescendantsRef = new TableInfo("mastodon_status_descendants_ref", _columnsMastodonStatusDescendantsRef, _foreignKeysMastodonStatusDescendantsRef, _indicesMastodonStatusDescendantsRef);
                final TableInfo _existingMastodonStatusDescendantsRef = TableInfo.read(db, "mastodon_status_descendants_ref");
                if (!_infoMastodonStatusDescendantsRef.equals(_existingMastodonStatusDescendantsRef)) {
                    return new RoomOpenHelper.ValidationResult(false, "mastodon_status_descendants_ref(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonStatusXRefDescendants).\n"
                            + " Expected:\n" + _infoMastodonStatusDescendantsRef + "\n"
                            + " Found:\n" + _existingMastodonStatusDescendantsRef);
                }
                final HashMap<String, TableInfo.Column> _columnsUpdateEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsUpdateEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsUpdateEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUpdateEntity = new HashSet<TableInfo.Index>(1);
                // The index over id and date is expected non-unique, matching CREATE INDEX without
                // UNIQUE.
                _indicesUpdateEntity.add(new TableInfo.Index("index_update_entity_id_date", false, Arrays.asList("id", "date"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoUpdateEntity = new TableInfo("update_entity", _columnsUpdateEntity, _foreignKeysUpdateEntity, _indicesUpdateEntity);
                final TableInfo _existingUpdateEntity = TableInfo.read(db, "update_entity");
                if (!_infoUpdateEntity.equals(_existingUpdateEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "update_entity(de.priletia.lfdi.app.data.database.entities.UpdateEntity).\n"
                            + " Expected:\n" + _infoUpdateEntity + "\n"
                            + " Found:\n" + _existingUpdateEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsLegal = new HashMap<String, TableInfo.Column>(2);
                // key is the sole primary key column of the legal table.
                _columnsLegal.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsLegal.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLegal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLegal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLegal = new TableInfo("legal", _columnsLegal, _foreignKeysLegal, _indicesLegal);
                final TableInfo _existingLegal = TableInfo.read(db, "legal");
                if (!_infoLegal.equals(_existingLegal)) {
                    return new RoomOpenHelper.ValidationResult(false, "legal(de.priletia.lfdi.app.data.database.entities.LegalEntity).\n"
                            + " Expected:\n" + _infoLegal + "\n"
                            + " Found:\n" + _existingLegal);
                }
                // Views are checked by name and by the SQL text stored for them; the text must
                // equal the statement in createAllTables character for character, including
                // backticks.
                final ViewInfo _infoDBMastodonStatusWithAccount = new ViewInfo("DBMastodonStatusWithAccount", "CREATE VIEW `DBMastodonStatusWithAccount` AS SELECT * FROM mastodon_statuses");
                final ViewInfo _existingDBMastodonStatusWithAccount = ViewInfo.read(db, "DBMastodonStatusWithAccount");
                if (!_infoDBMastodonStatusWithAccount.equals(_existingDBMastodonStatusWithAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBMastodonStatusWithAccount(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonStatusWithAccount).\n"
                            + " Expected:\n" + _infoDBMastodonStatusWithAccount + "\n"
                            + " Found:\n" + _existingDBMastodonStatusWithAccount);
                }
                // Same text-based check for the second view over the statuses table.
                final ViewInfo _infoDBMastodonStatusComposed = new ViewInfo("DBMastodonStatusComposed", "CREATE VIEW `DBMastodonStatusComposed` AS SELECT * FROM mastodon_statuses");
                final ViewInfo _existingDBMastodonStatusComposed = ViewInfo.read(db, "DBMastodonStatusComposed");
                if (!_infoDBMastodonStatusComposed.equals(_existingDBMastodonStatusComposed)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBMastodonStatusComposed(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonStatusComposed).\n"
                            + " Expected:\n" + _infoDBMastodonStatusComposed + "\n"
                            + " Found:\n" + _existingDBMastodonStatusComposed);
                }
                // Same text-based check for the third view over the statuses table.
                final ViewInfo _infoDBMastodonStatusWithAccountContext = new ViewInfo("DBMastodonStatusWithAccountContext", "CREATE VIEW `DBMastodonStatusWithAccountContext` AS SELECT * FROM mastodon_statuses");
                final ViewInfo _existingDBMastodonStatusWithAccountContext = ViewInfo.read(db, "DBMastodonStatusWithAccountContext");
                if (!_infoDBMastodonStatusWithAccountContext.equals(_existingDBMastodonStatusWithAccountContext)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBMastodonStatusWithAccountContext(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonStatusWithAccountContext).\n"
                            + " Expected:\n" + _infoDBMastodonStatusWithAccountContext + "\n"
                            + " Found:\n" + _existingDBMastodonStatusWithAccountContext);
                }
                // The only view over the accounts table; its text must match the CREATE VIEW for
                // it in createAllTables.
                final ViewInfo _infoDBMastodonAccountComposed = new ViewInfo("DBMastodonAccountComposed", "CREATE VIEW `DBMastodonAccountComposed` AS SELECT * FROM mastodon_accounts");
                final ViewInfo _existingDBMastodonAccountComposed = ViewInfo.read(db, "DBMastodonAccountComposed");
                if (!_infoDBMastodonAccountComposed.equals(_existingDBMastodonAccountComposed)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBMastodonAccountComposed(de.priletia.lfdi.app.data.database.entities.mastodon.DBMastodonAccountComposed).\n"
                            + " Expected:\n" + _infoDBMastodonAccountComposed + "\n"
                            + " Found:\n" + _existingDBMastodonAccountComposed);
                }
                // Reached only when every table and view matched, so the database can be used as
                // is.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d490d893ad00646001e696d4091aea5b", "1ac00ddb50ad7993396d82a64b39e314");
        // Context and name come from the configuration Room was built with; the name is passed
        // through unchanged to the helper configuration.
        final Context context = configuration.context;
        final String name = configuration.name;
        // The helper factory needs a context, so a configuration without one is rejected before
        // the factory is called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper becomes the callback of the underlying helper, so create, upgrade and
        // open events of the file reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).build();
        // The factory from the configuration decides which SQLite helper implementation is used;
        // this class only supplies the configuration.
        final SupportSQLiteOpenHelper sqliteOpenHelper = configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
        return sqliteOpenHelper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS tables exist, so there are no shadow tables to map.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Maps each view to the tables it reads; keys are the view names in lower case, as the
        // tracker looks them up.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
        HashSet<String> _set_1 = new HashSet<String>(1);
        _set_1.add("mastodon_statuses");
        // The first three views all read from mastodon_statuses, so a write to that table
        // invalidates queries on any of them.
        _viewTables.put("dbmastodonstatuswithaccount", _set_1);
        HashSet<String> _set_2 = new HashSet<String>(1);
        _set_2.add("mastodon_statuses");
        _viewTables.put("dbmastodonstatuscomposed", _set_2);
        HashSet<String> _set_3 = new HashSet<String>(1);
        _set_3.add("mastodon_statuses");
        _viewTables.put("dbmastodonstatuswithaccountcontext", _set_3);
        HashSet<String> _set_4 = new HashSet<String>(1);
        _set_4.add("mastodon_accounts");
        // The accounts view depends only on mastodon_accounts.
        _viewTables.put("dbmastodonaccountcomposed", _set_4);
        // Lists all 13 tables from createAllTables; a table left out here would be writable
        // without notifying observers of queries on it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "carousel","podcast","news","mastodon_statuses","mastodon_attachments","mastodon_status_tags","mastodon_accounts","mastodon_emojis","mastodon_account_fields","mastodon_status_ancestors_ref","mastodon_status_descendants_ref","update_entity","legal");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
        _typesMap.put(NewsDao.class, Collections.emptyList());
        _typesMap.put(ItemDao.class, Collections.emptyList());
        _typesMap.put(MastodonDao.class, Collections.emptyList());
        _typesMap.put(UpdateDao.class, Collections.emptyList());
        _typesMap.put(CarouselDao.class, Collections.emptyList());
        return _typesMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since it writes to every table and then vacuums the
        // file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes run inside one transaction, so either every table is emptied or, if a
            // delete throws, none of them are.
            super.beginTransaction();
            // Foreign key checks are postponed to commit time, so the fixed table order below does
            // not fail when a referenced row is deleted before the rows that point at it; by
            // commit every table is empty and the checks pass.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The list must contain every table in createAllTables; a table left out keeps its
            // rows after the clear.
            for (String table : new String[] {"carousel", "podcast", "news", "mastodon_statuses", "mastodon_attachments", "mastodon_status_tags", "mastodon_accounts", "mastodon_emojis", "mastodon_account_fields", "mastodon_status_ancestors_ref", "mastodon_status_descendants_ref", "update_entity", "legal"}) {
                // Table names come only from the fixed array above and are quoted with backticks,
                // which keeps names such as legal or key-like words from being read as SQL
                // keywords.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            // Marks the transaction for commit; if a delete threw before this line, endTransaction
            // rolls everything back.
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally means a failed delete still releases it instead of
            // leaving it open.
            super.endTransaction();
            // A full WAL checkpoint writes the deleted pages back into the main database file; the
            // returned cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so when clearAllTables runs within a
            // caller's outer transaction the vacuum is skipped and only the deletes take effect.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CarouselDao getCarouselDao() {
        if (carouselDao != null) {
            return carouselDao;
        } else {
            synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a DAO; only the first one builds it.
                if(carouselDao == null) {
                    carouselDao = new CarouselDaoImpl(this);
                }
                return carouselDao;
            }
        }
    }

    @Override
    public MastodonDao getMastodonDao() {
        if (mastodonStatusDao != null) {
            return mastodonStatusDao;
        } else {
            synchronized(this) {
                if(mastodonStatusDao == null) {
                    // The implementation receives this database, so its queries share this
                    // object's connection and transaction state.
                    mastodonStatusDao = new MastodonDaoImpl(this);
                }
                return mastodonStatusDao;
            }
        }
    }

    @Override
    public NewsDao getNewsDao() {
        if (mastodonAccountDao != null) {
            return mastodonAccountDao;
        } else {
            synchronized(this) {
                if(mastodonAccountDao == null) {
                    // NewsDaoImpl is created only once per database, under the lock on this
                    // object.
                    mastodonAccountDao = new NewsDaoImpl(this);
                }
                return mastodonAccountDao;
            }
        }
    }

    @Override
    public ItemDao getItemDao() {
        if (newsDao != null) {
            return newsDao;
        } else {
            synchronized(this) {
                if(newsDao == null) {
                    // The ItemDao returned here is a PodcastDaoImpl instance built with this
                    // database.
                    newsDao = new PodcastDaoImpl(this);
                }
                return newsDao;
            }
        }
    }

    @Override
    public UpdateDao getUpdateDao() {
        if (podcastDao != null) {
            return podcastDao;
        } else {
            synchronized(this) {
                if(podcastDao == null) {
                    // UpdateDaoImpl is created once under the lock and reused by all later calls.
                    podcastDao = new UpdateDaoImpl(this);
                }
                return podcastDao;
            }
        }
    }
}
