/*
 * Stores Mastodon statuses, accounts, media attachments, profile fields, tags and thread links in
 * a Room database and reads them back as nested objects. Writes go through seven
 * EntityInsertionAdapter instances built once in init. Each adapter is used by one suspend insert
 * method inside its own transaction. Reads return a single id, a PagingSource of StatusComposed or
 * StatusWithAccount, or a Flow of AccountComposed. Every nested read walks its cursor twice: first
 * it gathers related keys into ArrayMaps, then the __fetchRelationship helpers fill those maps
 * with one IN query per relation, and finally each row is built from its own columns plus the
 * filled maps.
 */
package app.news

import android.database.Cursor
import android.os.CancellationSignal
import android.util.Log
import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import app.json.Converters
import app.json.FeedJsonFormatter.INSTANCE as HistoryJsonFormatter
import app.json.ArticleJsonFormatter.INSTANCE as MentionJsonFormatter
import app.json.BannerJsonFormatter.INSTANCE as PollOptionJsonFormatter
import kotlinx.coroutines.flow.Flow
import app.mastodon.AccountComposed
import app.mastodon.AccountField
import app.mastodon.Card
import app.mastodon.Emoji
import app.mastodon.History
import app.mastodon.MastodonAccount
import app.mastodon.MastodonPoll
import app.mastodon.MastodonStatus
import app.mastodon.MastodonStatusTag
import app.mastodon.StatusAttachment
import app.mastodon.StatusComposed
import app.mastodon.StatusWithAccount
import app.mastodon.StatusXRefAncestors
import app.mastodon.StatusXRefDescendants
import org.json.JSONArray
import org.json.JSONException
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements MastodonDao against the RoomDatabase held in __db, which every adapter, query and
 * transaction below shares. The insertion adapters live as long as this object and are reused by
 * every insert call, while each read acquires its own RoomSQLiteQuery. The __fetchRelationship
 * helpers take ArrayMaps built by the caller and fill them in place, so a caller must create each
 * map with exactly the keys it wants resolved before calling.
 */
@Suppress("UNCHECKED_CAST")
class MastodonDaoImpl (
    val __db: RoomDatabase
) : MastodonDao {
    /**
     * Writes one mastodon_statuses row per MastodonStatus, with the embedded poll and card
     * flattened into prefixed columns; its bind positions must follow the 42-column list in its
     * INSERT text.
     */
    val __insertionAdapterOfMastodonStatus: EntityInsertionAdapter<MastodonStatus>

    /**
     * Writes one mastodon_accounts row per MastodonAccount across 19 columns; profile fields are
     * not part of this row and are written through the AccountField adapter instead.
     */
    val __insertionAdapterOfMastodonAccount: EntityInsertionAdapter<MastodonAccount>

    /**
     * Writes StatusAttachment rows into mastodon_attachments; the status_id column is the only
     * link the readers use to attach them to a status.
     */
    val __insertionAdapterOfStatusAttachment: EntityInsertionAdapter<StatusAttachment>

    /**
     * Writes AccountField rows into mastodon_account_fields; the readers group them under an
     * account by the account_id column.
     */
    val __insertionAdapterOfAccountField: EntityInsertionAdapter<AccountField>

    /**
     * Writes MastodonStatusTag rows into mastodon_status_tags, with the history array stored as
     * JSON text; the readers group them under a status by status_id.
     */
    val __insertionAdapterOfMastodonStatusTag: EntityInsertionAdapter<MastodonStatusTag>

    /**
     * Writes parent and child id pairs into mastodon_status_ancestors_ref; the readers fill the
     * ancestors list of the status whose id is parent_status_id with the statuses named by
     * child_status_id.
     */
    val __insertionAdapterOfStatusXRefAncestors: EntityInsertionAdapter<StatusXRefAncestors>

    /**
     * Writes parent and child id pairs into mastodon_status_descendants_ref, read the same way as
     * the ancestor links but into the descendants list.
     */
    val __insertionAdapterOfStatusXRefDescendants: EntityInsertionAdapter<StatusXRefDescendants>

    /**
     * Builds every adapter as an anonymous EntityInsertionAdapter bound to __db. Each one pairs a
     * createQuery text with a bind method, and these two are the only mapping between entity
     * properties and table columns on the write side. A new column therefore needs a name in the
     * query, a placeholder, and a bind call at the matching position.
     */
    init {
        // With INSERT OR REPLACE, a new row that breaks a primary-key or unique constraint makes
        // SQLite delete the old row and insert the new one. Storing a status that was stored
        // before therefore refreshes its counters, poll and card rather than raising a constraint
        // error.
        this.__insertionAdapterOfMastodonStatus = object : EntityInsertionAdapter<MastodonStatus>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `mastodon_statuses` (`id`,`uri`,`created_at`,`account_id`,`content`,`visibility`,`sensitive`,`spoiler_text`,`mentions`,`emojis`,`reblogs_count`,`favourites_count`,`replies_count`,`url`,`in_reply_to_id`,`in_reply_to_account`,`reblog`,`language`,`text`,`poll_id`,`poll_expiresAt`,`poll_expired`,`poll_multiple`,`poll_votesCount`,`poll_votersCount`,`poll_voted`,`poll_options`,`poll_emojis`,`card_url`,`card_title`,`card_description`,`card_type`,`card_authorName`,`card_authorUrl`,`card_providerName`,`card_providerUrl`,`card_html`,`card_width`,`card_height`,`card_image`,`card_embedUrl`,`card_blurhash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds placeholders by their 1-based position in the column list: the status's own
            // properties take 1 to 19, the poll 20 to 28 and the card 29 to 42. Every nullable
            // property has an explicit NULL branch, so each of the 42 positions receives a value
            // for every entity.
            protected override fun bind(statement: SupportSQLiteStatement, entity: MastodonStatus) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id)
                }
                if (entity.uri == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.uri)
                }
                // created_at is written as the text returned by Converters.offsetDateTimeToString
                // and read back with Converters.stringToOffsetDateTime. A null date gives null
                // text and is bound as NULL. The ORDER BY created_at clauses in the queries below
                // order rows by these stored strings.
                val _tmpCreatedAt: String? = Converters.offsetDateTimeToString(entity.createdAt)
                if (_tmpCreatedAt == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpCreatedAt)
                }
                if (entity.accountId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.accountId)
                }
                if (entity.content == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.content)
                }
                if (entity.visibility == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.visibility)
                }
                // Non-null booleans are stored as integers, true as 1 and false as 0; every reader
                // below turns any non-zero integer back into true.
                val _tmp: Int = if (entity.sensitive) 1 else 0
                statement.bindLong(7, _tmp.toLong())
                if (entity.spoilerText == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.spoilerText)
                }
                // The mentions array is turned into a List and serialised into one JSON text by
                // Converters.listToJson with MentionJsonFormatter. The readers decode the column
                // with Converters.stringToMentions, so a change on one side needs the matching
                // change on the other.
                val _tmpMentions: String? =
                    Converters.listToJson(entity.mentions.asList(), MentionJsonFormatter)
                if (_tmpMentions == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpMentions)
                }
                // Status emojis are serialised with Converters.emojisToJson and decoded by
                // Converters.stringToEmojis; the poll's emojis at position 28 use the same pair of
                // converters.
                val _tmpEmojis: String? = Converters.emojisToJson(entity.emojis)
                if (_tmpEmojis == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpEmojis)
                }
                // The three counters are non-null Ints widened to Long, so a stored status always
                // has values in columns 11 to 13. The readers rely on this by reading them with
                // getInt and no null branch.
                statement.bindLong(11, entity.reblogsCount.toLong())
                statement.bindLong(12, entity.favouritesCount.toLong())
                statement.bindLong(13, entity.repliesCount.toLong())
                if (entity.url == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, entity.url)
                }
                if (entity.inReplyToId == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, entity.inReplyToId)
                }
                if (entity.inReplyToAccount == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, entity.inReplyToAccount)
                }
                // reblog stores the id of another status, not the status itself. The paging
                // readers use it as the key that
                // __fetchRelationshipDBMastodonStatusWithAccountAsStatusWithAccount resolves into
                // the reblog slot of StatusComposed.
                if (entity.reblog == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, entity.reblog)
                }
                if (entity.language == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, entity.language)
                }
                if (entity.text == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, entity.text)
                }
                // A present poll binds all nine poll columns, and an absent one binds NULL to all
                // nine; the readers rebuild a null poll only when all nine are NULL. Because
                // expired, multiple and votesCount are non-null, a stored poll always fills
                // positions 22 to 24 and never reads back as absent.
                val _tmpPoll: MastodonPoll? = entity.poll
                if (_tmpPoll != null) {
                    if (_tmpPoll.id == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindString(20, _tmpPoll.id)
                    }
                    if (_tmpPoll.expiresAt == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindString(21, _tmpPoll.expiresAt)
                    }
                    val _tmp_1: Int = if (_tmpPoll.expired) 1 else 0
                    statement.bindLong(22, _tmp_1.toLong())
                    val _tmp_2: Int = if (_tmpPoll.multiple) 1 else 0
                    statement.bindLong(23, _tmp_2.toLong())
                    statement.bindLong(24, _tmpPoll.votesCount.toLong())
                    // votersCount is a nullable Int, so a null count is kept as NULL and read back
                    // as null, which stays distinct from a count of 0.
                    if (_tmpPoll.votersCount == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindLong(25, _tmpPoll.votersCount.toLong())
                    }
                    // voted keeps three states: null binds NULL, false binds 0 and true binds 1.
                    // For example, voted=false writes 0 at position 26 and the readers turn it
                    // back into false, while a null value reads back as null rather than false.
                    val _tmp_3: Boolean? = _tmpPoll.voted
                    val _tmp_4: Int? = if (_tmp_3 == null) null else (if (_tmp_3) 1 else 0)
                    if (_tmp_4 == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindLong(26, _tmp_4.toLong())
                    }
                    // Poll options are serialised the same way as mentions but with
                    // PollOptionJsonFormatter, and are decoded by Converters.stringToPollOptions.
                    val _tmpOptions: String? = Converters.listToJson(_tmpPoll.options.asList(),
                            PollOptionJsonFormatter)
                    if (_tmpOptions == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindString(27, _tmpOptions)
                    }
                    val _tmp_5: String? = Converters.emojisToJson(_tmpPoll.emojis)
                    if (_tmp_5 == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindString(28, _tmp_5)
                    }
                } else {
                    // With no poll, positions 20 to 28 are still bound, as NULL, so the readers'
                    // all-NULL test recognises the missing poll.
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                }
                // Every card property is nullable, so a card whose properties are all null is
                // written exactly like an absent card, and the readers give back null for it.
                val _tmpCard: Card? = entity.card
                if (_tmpCard != null) {
                    if (_tmpCard.url == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindString(29, _tmpCard.url)
                    }
                    if (_tmpCard.title == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindString(30, _tmpCard.title)
                    }
                    if (_tmpCard.description == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindString(31, _tmpCard.description)
                    }
                    if (_tmpCard.type == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindString(32, _tmpCard.type)
                    }
                    if (_tmpCard.authorName == null) {
                        statement.bindNull(33)
                    } else {
                        statement.bindString(33, _tmpCard.authorName)
                    }
                    if (_tmpCard.authorUrl == null) {
                        statement.bindNull(34)
                    } else {
                        statement.bindString(34, _tmpCard.authorUrl)
                    }
                    if (_tmpCard.providerName == null) {
                        statement.bindNull(35)
                    } else {
                        statement.bindString(35, _tmpCard.providerName)
                    }
                    if (_tmpCard.providerUrl == null) {
                        statement.bindNull(36)
                    } else {
                        statement.bindString(36, _tmpCard.providerUrl)
                    }
                    if (_tmpCard.html == null) {
                        statement.bindNull(37)
                    } else {
                        statement.bindString(37, _tmpCard.html)
                    }
                    // width and height are nullable Ints widened to Long; the readers read them
                    // back with getInt behind an isNull check.
                    if (_tmpCard.width == null) {
                        statement.bindNull(38)
                    } else {
                        statement.bindLong(38, _tmpCard.width.toLong())
                    }
                    if (_tmpCard.height == null) {
                        statement.bindNull(39)
                    } else {
                        statement.bindLong(39, _tmpCard.height.toLong())
                    }
                    if (_tmpCard.image == null) {
                        statement.bindNull(40)
                    } else {
                        statement.bindString(40, _tmpCard.image)
                    }
                    if (_tmpCard.embedUrl == null) {
                        statement.bindNull(41)
                    } else {
                        statement.bindString(41, _tmpCard.embedUrl)
                    }
                    if (_tmpCard.blurhash == null) {
                        statement.bindNull(42)
                    } else {
                        statement.bindString(42, _tmpCard.blurhash)
                    }
                } else {
                    // Positions 29 to 42 are bound as NULL when the status has no card, which is
                    // the pattern the readers test for to produce a null card.
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                    statement.bindNull(33)
                    statement.bindNull(34)
                    statement.bindNull(35)
                    statement.bindNull(36)
                    statement.bindNull(37)
                    statement.bindNull(38)
                    statement.bindNull(39)
                    statement.bindNull(40)
                    statement.bindNull(41)
                    statement.bindNull(42)
                }
            }
        }
        // Account rows are replaced as a whole on a key conflict, like status rows, so the most
        // recently stored copy of an account is the one kept.
        this.__insertionAdapterOfMastodonAccount = object : EntityInsertionAdapter<MastodonAccount>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `mastodon_accounts` (`id`,`username`,`acct`,`url`,`display_name`,`note`,`avatar_static`,`header_static`,`locked`,`discoverable`,`created_at`,`last_status_at`,`statuses_count`,`followers_count`,`following_count`,`moved`,`bot`,`suspended`,`emojis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds the 19 account columns in list order: username through header_static are
            // nullable strings, locked and discoverable are non-null booleans, and the three
            // counts are non-null Ints.
            protected override fun bind(statement: SupportSQLiteStatement, entity: MastodonAccount) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id)
                }
                if (entity.username == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.username)
                }
                if (entity.acct == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.acct)
                }
                if (entity.url == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.url)
                }
                if (entity.displayName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.displayName)
                }
                if (entity.note == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.note)
                }
                if (entity.avatarStatic == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.avatarStatic)
                }
                if (entity.headerStatic == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.headerStatic)
                }
                // locked and discoverable are stored as 1 or 0; the account readers turn any
                // non-zero value back into true.
                val _tmp: Int = if (entity.locked) 1 else 0
                statement.bindLong(9, _tmp.toLong())
                val _tmp_1: Int = if (entity.discoverable) 1 else 0
                statement.bindLong(10, _tmp_1.toLong())
                // Account dates are formatted with ISO_OFFSET_DATE_TIME, which is the default
                // format of the OffsetDateTime.parse calls in the account readers, so a stored
                // date parses back to the same value. A null date is stored as NULL and read back
                // as null.
                val _tmpCreatedAt: String? =
                        entity.createdAt?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                if (_tmpCreatedAt == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpCreatedAt)
                }
                // last_status_at follows the same format and the same null rule as created_at.
                val _tmpLastStatusAt: String? =
                        entity.lastStatusAt?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                if (_tmpLastStatusAt == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmpLastStatusAt)
                }
                // The three account counts are non-null and widened to Long; the readers take them
                // back with getInt.
                statement.bindLong(13, entity.statusesCount.toLong())
                statement.bindLong(14, entity.followersCount.toLong())
                statement.bindLong(15, entity.followingCount.toLong())
                // moved is a nullable Long bound as a 64-bit integer. The readers use getLong
                // behind an isNull check, so the full Long range round-trips.
                if (entity.moved == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, entity.moved)
                }
                // bot keeps three states: null binds NULL, false binds 0 and true binds 1. The
                // readers map these back the same way.
                val _tmpBot: Boolean? = entity.bot
                val _tmp_2: Int? = if (_tmpBot == null) null else (if (_tmpBot) 1 else 0)
                if (_tmp_2 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmp_2.toLong())
                }
                // suspended uses the same three-state mapping as bot, at position 18.
                val _tmpSuspended: Boolean? = entity.suspended
                val _tmp_3: Int? = if (_tmpSuspended == null) null else (if (_tmpSuspended) 1 else 0)
                if (_tmp_3 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmp_3.toLong())
                }
                // Account emojis are written as a Gson JsonArray whose elements are the strings
                // returned by Converters.EmojiJsonConverter, one per emoji, with JsonNull where
                // the converter returns null. For two emojis the column holds a two-element JSON
                // array of strings, each of which is itself the JSON for one emoji. That is the
                // shape the account readers parse.
                val _tmpEmojis: JsonArray = JsonArray()
                for (_item in entity.emojis.asList()) {
                    val _listItem: String? = Converters.EmojiJsonConverter.invoke(_item)
                    if (_listItem == null) {
                        _tmpEmojis.add(JsonNull.INSTANCE)
                    } else {
                        _tmpEmojis.add(JsonPrimitive(_listItem))
                    }
                }
                // toString on a JsonArray yields its JSON text, so column 19 gets a string even
                // when there are no emojis: an empty array is stored as [].
                val _tmp_4: String? = _tmpEmojis.toString()
                if (_tmp_4 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, _tmp_4)
                }
            }
        }
        // Attachments are stored flat; their only link to a status is status_id, which
        // __fetchRelationshipmastodonAttachmentsAsStatusAttachment filters on.
        this.__insertionAdapterOfStatusAttachment = object : EntityInsertionAdapter<StatusAttachment>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `mastodon_attachments` (`id`,`status_id`,`type`,`url`,`preview_url`,`remote_url`,`text_url`,`meta`,`description`,`blurhash`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // All ten attachment properties are nullable strings; meta is stored as the text it
            // already holds, with no conversion.
            protected override fun bind(statement: SupportSQLiteStatement, entity: StatusAttachment) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id)
                }
                if (entity.statusId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.statusId)
                }
                if (entity.type == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.type)
                }
                if (entity.url == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.url)
                }
                if (entity.previewUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.previewUrl)
                }
                if (entity.remoteUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.remoteUrl)
                }
                if (entity.textUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.textUrl)
                }
                if (entity.meta == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.meta)
                }
                if (entity.description == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, entity.description)
                }
                if (entity.blurhash == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, entity.blurhash)
                }
            }
        }
        // Profile fields carry their account in account_id and have no ordering column, so the
        // readers get them in whatever order the IN query returns them.
        this.__insertionAdapterOfAccountField = object : EntityInsertionAdapter<AccountField>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `mastodon_account_fields` (`account_id`,`name`,`value`,`verified_at`) VALUES (?,?,?,?)"

            // Binds the four field columns; verified_at is stored as the string it already is and
            // is never parsed as a date.
            protected override fun bind(statement: SupportSQLiteStatement, entity: AccountField) {
                if (entity.accountId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.accountId)
                }
                if (entity.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.name)
                }
                if (entity.value == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.value)
                }
                if (entity.verifiedAt == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.verifiedAt)
                }
            }
        }
        val __stmtRef: AtomicBoolean = AtomicBoolean(false)
        // Tags are linked to their status only by status_id, which is the column the tag reader
        // filters on.
        this.__insertionAdapterOfMastodonStatusTag = object : EntityInsertionAdapter<MastodonStatusTag>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `mastodon_status_tags` (`status_id`,`name`,`url`,`history`) VALUES (?,?,?,?)"

            // Binds status_id, name and url as nullable strings, then the history array as JSON
            // text at position 4.
            protected override fun bind(statement: SupportSQLiteStatement, entity: MastodonStatusTag) {
                if (entity.statusId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.statusId)
                }
                if (entity.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.name)
                }
                if (entity.url == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.url)
                }
                // History is stored like account emojis: a JsonArray of strings, each returned by
                // HistoryJsonFormatter and cast to String?, with JsonNull for a null result. The
                // tag reader parses it back element by element into History objects.
                val _tmpHistory: JsonArray = JsonArray()
                for (_item in entity.history.asList()) {
                    val _listItem: String? = HistoryJsonFormatter.invoke(_item) as String?
                    if (_listItem == null) {
                        _tmpHistory.add(JsonNull.INSTANCE)
                    } else {
                        _tmpHistory.add(JsonPrimitive(_listItem))
                    }
                }
                // The JsonArray text is never null, so column 4 always receives a string, which is
                // [] when the history array is empty.
                val _tmp: String? = _tmpHistory.toString()
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
            }
        }
        // Each link row holds two status ids. getStatusContext and the ancestors helper read
        // child_status_id as a member of the ancestors of parent_status_id.
        this.__insertionAdapterOfStatusXRefAncestors = object : EntityInsertionAdapter<StatusXRefAncestors>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `mastodon_status_ancestors_ref` (`parent_status_id`,`child_status_id`) VALUES (?,?)"

            // Both ids are nullable. A NULL parent or child never satisfies the equality joins in
            // the readers, so such a row is never read back.
            protected override fun bind(statement: SupportSQLiteStatement, entity: StatusXRefAncestors) {
                if (entity.parentStatusId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.parentStatusId)
                }
                if (entity.childStatusId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.childStatusId)
                }
            }
        }
        // Descendant links have the same two columns and are read the same way, into the
        // descendants list.
        this.__insertionAdapterOfStatusXRefDescendants = object : EntityInsertionAdapter<StatusXRefDescendants>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `mastodon_status_descendants_ref` (`parent_status_id`,`child_status_id`) VALUES (?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: StatusXRefDescendants) {
                if (entity.parentStatusId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.parentStatusId)
                }
                if (entity.childStatusId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.childStatusId)
                }
            }
        }
    }

    /**
     * CoroutinesRoom.execute with the transaction flag set moves the work off the caller onto
     * Room's transaction executor. The callable then opens an explicit transaction, so the whole
     * array is written atomically: if any row throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back the rows already written in this call.
     */
    public override suspend fun insertStatuses(statuses: Array<MastodonStatus>): Unit
            = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // beginTransaction is paired with endTransaction in finally, so the transaction is
            // closed on every path, including when insert throws.
            __db.beginTransaction()
            try {
                __insertionAdapterOfMastodonStatus.insert(statuses)
                // Success is marked only after insert has returned for every element, which makes
                // the commit depend on all rows succeeding. An empty array commits a transaction
                // with no writes.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Same transactional pattern for accounts: a failure on one account undoes the whole batch.
     * Profile fields are stored separately through insertAccountFields.
     */
    public override suspend fun insertAccounts(accounts: Array<MastodonAccount>): Unit
            = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfMastodonAccount.insert(accounts)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Same pattern for attachments. An attachment appears in read results only if its status_id
     * equals the id of a status being read.
     */
    public override suspend fun insertAttachments(attachments: Array<StatusAttachment>): Unit
            = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfStatusAttachment.insert(attachments)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Same pattern for profile fields. A field appears on an account only when its account_id
     * equals that account's id.
     */
    public override suspend fun insertAccountFields(fields: Array<AccountField>): Unit
            = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfAccountField.insert(fields)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Same pattern for tags, which the readers attach to statuses by status_id.
     */
    public override suspend fun insertStatusTags(tags: Array<MastodonStatusTag>): Unit
            = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfMastodonStatusTag.insert(tags)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Takes a single link rather than an array, so a thread with several ancestors needs one call,
     * and one transaction, per link.
     */
    public override suspend fun insertAncestorRef(ancestorRef: StatusXRefAncestors): Unit
            = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfStatusXRefAncestors.insert(ancestorRef)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Same single-link pattern, for descendant links.
     */
    public override suspend fun insertDescendantRef(descendantRef: StatusXRefDescendants): Unit
            = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfStatusXRefDescendants.insert(descendantRef)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Returns the id of the newest status of this account that has no in_reply_to_id, or null when
     * there is none. The statement is acquired and bound on the calling thread, run once, and
     * released in finally because it is not reused.
     */
    public override suspend fun getLatestOriginalStatusId(accountId: String): String? {
        val _sql: String = "SELECT id FROM mastodon_statuses WHERE account_id = ? AND in_reply_to_id IS null ORDER BY created_at DESC LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // accountId is non-null here, so it is bound directly with no NULL branch.
        _statement.bindString(_argIndex, accountId)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The false flag runs the callable once on Room's query executor without a transaction,
        // since a single SELECT needs none.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
            public override fun call(): String? {
                // LIMIT 1 limits the cursor to one row, so moveToFirst alone decides the outcome:
                // on an empty result it returns false and the method gives null.
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        // The id column can itself be NULL, because the status adapter binds NULL
                        // for a null id, so the cell is checked before it is read.
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed first and the query is then released back to
                    // RoomSQLiteQuery's shared pool. _statement must not be touched after release,
                    // because another query can reuse it.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns the id of the oldest status of this account, replies included, or null when there is
     * none. The ordering is that of the stored created_at strings.
     */
    public override suspend fun getOldestStatusId(accountId: String?): String? {
        val _sql: String = "SELECT id FROM mastodon_statuses WHERE account_id = ? ORDER BY created_at ASC LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null accountId binds NULL. Since account_id = NULL is never true in SQL, the query
        // then finds no row and the method returns null.
        if (accountId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, accountId)
        }
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // Runs once without a transaction, reads the first row if there is one, and always closes
        // the cursor and releases the statement in finally.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
            public override fun call(): String? {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Pages the statuses of one account that have no in_reply_to_id, newest first, as
     * StatusComposed objects. LimitOffsetPagingSource runs this query with a LIMIT and OFFSET per
     * page and invalidates itself when any of the named tables changes. A later insert into those
     * tables therefore makes the pager reload.
     */
    public override fun getOriginalStatusesByAccount(accountId: String?): PagingSource<Int, StatusComposed> {
        val _sql: String = "SELECT * FROM mastodon_statuses WHERE account_id = ? AND in_reply_to_id IS null ORDER BY created_at DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null accountId is bound as NULL, which matches no row, so the pager then produces no
        // items.
        if (accountId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, accountId)
        }
        // The observed names cover the tables read by convertRows and by the helpers it calls. A
        // relation added to the conversion needs its table added to this list, or changes to that
        // table will not refresh loaded pages.
        return object : LimitOffsetPagingSource<StatusComposed>(_statement, __db, "mastodon_account_fields",
                "DBMastodonAccountComposed", "mastodon_attachments", "mastodon_status_tags",
                "mastodon_status_ancestors_ref", "DBMastodonStatusWithAccount",
                "mastodon_status_descendants_ref", "mastodon_statuses") {
            /**
             * Converts one page in two passes over the same cursor. The first pass records each
             * row's status id in four list maps, its account_id in the account map and any reblog
             * id in the reblog map. The six helpers then fill the maps, and the second pass builds
             * one StatusComposed per row. Queries are issued per relation, not per row.
             */
            protected override fun convertRows(cursor: Cursor): List<StatusComposed> {
                // Column positions are resolved by name once per page, because SELECT * leaves
                // their order to the table. getColumnIndexOrThrow throws at once if a name used
                // here is missing.
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val _cursorIndexOfUri: Int = CursorUtil.getColumnIndexOrThrow(cursor, "uri")
                val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
                val _cursorIndexOfAccountId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "account_id")
                val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(cursor, "content")
                val _cursorIndexOfVisibility: Int = CursorUtil.getColumnIndexOrThrow(cursor, "visibility")
                val _cursorIndexOfSensitive: Int = CursorUtil.getColumnIndexOrThrow(cursor, "sensitive")
                val _cursorIndexOfSpoilerText: Int = CursorUtil.getColumnIndexOrThrow(cursor, "spoiler_text")
                val _cursorIndexOfMentions: Int = CursorUtil.getColumnIndexOrThrow(cursor, "mentions")
                val _cursorIndexOfEmojis: Int = CursorUtil.getColumnIndexOrThrow(cursor, "emojis")
                val _cursorIndexOfReblogsCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "reblogs_count")
                val _cursorIndexOfFavouritesCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "favourites_count")
                val _cursorIndexOfRepliesCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "replies_count")
                val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "url")
                val _cursorIndexOfInReplyToId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "in_reply_to_id")
                val _cursorIndexOfInReplyToAccount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "in_reply_to_account")
                val _cursorIndexOfReblog: Int = CursorUtil.getColumnIndexOrThrow(cursor, "reblog")
                val _cursorIndexOfLanguage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "language")
                val _cursorIndexOfText: Int = CursorUtil.getColumnIndexOrThrow(cursor, "text")
                // Indices whose names end in 1, such as _cursorIndexOfId1, _cursorIndexOfEmojis1
                // and _cursorIndexOfUrl1, point at the poll and card columns poll_id, poll_emojis
                // and card_url. They do not point at the status's own id, emojis and url.
                val _cursorIndexOfId1: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_id")
                val _cursorIndexOfExpiresAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_expiresAt")
                val _cursorIndexOfExpired: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_expired")
                val _cursorIndexOfMultiple: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_multiple")
                val _cursorIndexOfVotesCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_votesCount")
                val _cursorIndexOfVotersCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_votersCount")
                val _cursorIndexOfVoted: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_voted")
                val _cursorIndexOfOptions: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_options")
                val _cursorIndexOfEmojis1: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_emojis")
                val _cursorIndexOfUrl1: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_url")
                val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_title")
                val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_description")
                val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_type")
                val _cursorIndexOfAuthorName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_authorName")
                val _cursorIndexOfAuthorUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_authorUrl")
                val _cursorIndexOfProviderName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_providerName")
                val _cursorIndexOfProviderUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_providerUrl")
                val _cursorIndexOfHtml: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_html")
                val _cursorIndexOfWidth: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_width")
                val _cursorIndexOfHeight: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_height")
                val _cursorIndexOfImage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_image")
                val _cursorIndexOfEmbedUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_embedUrl")
                val _cursorIndexOfBlurhash: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_blurhash")
                // The four list maps are keyed by status id and pre-filled with empty lists, so
                // the helpers append into these same list objects and the second pass reads them
                // without any copy. The account and reblog maps hold null values that the helpers
                // replace with loaded objects.
                val _collectionAncestors: ArrayMap<String, ArrayList<StatusWithAccount>> = ArrayMap()
                val _collectionDescendants: ArrayMap<String, ArrayList<StatusWithAccount>> = ArrayMap()
                val _collectionAttachments: ArrayMap<String, ArrayList<StatusAttachment>> = ArrayMap()
                val _collectionStatusTags: ArrayMap<String, ArrayList<MastodonStatusTag>> = ArrayMap()
                val _collectionAccount: ArrayMap<String, AccountComposed?> = ArrayMap()
                val _collectionReblog: ArrayMap<String, StatusWithAccount?> = ArrayMap()
                while (cursor.moveToNext()) {
                    val _tmpKey = cursor.getString(_cursorIndexOfId)
                    // The get-then-put keeps the first list when an id appears twice on a page, so
                    // both rows share one list.
                    if (_collectionAncestors.get(_tmpKey) == null) {
                        _collectionAncestors.put(_tmpKey, ArrayList())
                    }
                    val _tmpKey_1 = cursor.getString(_cursorIndexOfId)
                    if (_collectionDescendants.get(_tmpKey_1) == null) {
                        _collectionDescendants.put(_tmpKey_1, ArrayList())
                    }
                    val _tmpKey_2 = cursor.getString(_cursorIndexOfId)
                    if (_collectionAttachments.get(_tmpKey_2) == null) {
                        _collectionAttachments.put(_tmpKey_2, ArrayList())
                    }
                    val _tmpKey_3 = cursor.getString(_cursorIndexOfId)
                    if (_collectionStatusTags.get(_tmpKey_3) == null) {
                        _collectionStatusTags.put(_tmpKey_3, ArrayList())
                    }
                    // Repeated account ids collapse into one ArrayMap key. A page of twenty
                    // statuses by two accounts therefore asks the account helper for only two ids.
                    val _tmpKey_4 = cursor.getString(_cursorIndexOfAccountId)
                    _collectionAccount.put(_tmpKey_4, null)
                    // Only rows with a reblog id add a key, so on a page with no reblogs the
                    // reblog helper returns at once without running a query.
                    if (!cursor.isNull(_cursorIndexOfReblog)) {
                        val _tmpKey_5 = cursor.getString(_cursorIndexOfReblog)
                        _collectionReblog.put(_tmpKey_5, null)
                    }
                }
                // Rewinding to position -1 lets the second loop start again from the first row
                // with moveToNext. Without it the cursor would stay past the last row and the page
                // would come back empty.
                cursor.moveToPosition(-1)
                // The helpers run before any item is built, because the second pass only reads the
                // maps. Each helper opens and closes its own cursor, and may call other helpers
                // for the accounts, fields, attachments and tags of the statuses it loads.
                __fetchRelationshipmastodonStatusAncestorsRefAsStatusWithAccount(_collectionAncestors)
                __fetchRelationshipmastodonStatusDescendantsRefAsStatusWithAccount(_collectionDescendants)
                __fetchRelationshipmastodonAttachmentsAsStatusAttachment(_collectionAttachments)
                __fetchRelationshipmastodonStatusTagsAsMastodonStatusTag(_collectionStatusTags)
                __fetchRelationshipDBMastodonAccountComposedAsAccountComposed(_collectionAccount)
                __fetchRelationshipDBMastodonStatusWithAccountAsStatusWithAccount(_collectionReblog)
                // The result list is sized to the page's row count, since exactly one item is
                // added per row.
                val _result: ArrayList<StatusComposed> = ArrayList(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: StatusComposed
                    // A status is null only when all 42 columns are NULL. A row written by the
                    // status adapter always holds non-null sensitive and counter values, so such
                    // rows never take the null branch.
                    val _tmpStatus: MastodonStatus?
                    if (cursor.isNull(_cursorIndexOfId)
                            && cursor.isNull(_cursorIndexOfUri)
                            && cursor.isNull(_cursorIndexOfCreatedAt)
                            && cursor.isNull(_cursorIndexOfAccountId)
                            && cursor.isNull(_cursorIndexOfContent)
                            && cursor.isNull(_cursorIndexOfVisibility)
                            && cursor.isNull(_cursorIndexOfSensitive)
                            && cursor.isNull(_cursorIndexOfSpoilerText)
                            && cursor.isNull(_cursorIndexOfMentions)
                            && cursor.isNull(_cursorIndexOfEmojis)
                            && cursor.isNull(_cursorIndexOfReblogsCount)
                            && cursor.isNull(_cursorIndexOfFavouritesCount)
                            && cursor.isNull(_cursorIndexOfRepliesCount)
                            && cursor.isNull(_cursorIndexOfUrl)
                            && cursor.isNull(_cursorIndexOfInReplyToId)
                            && cursor.isNull(_cursorIndexOfInReplyToAccount)
                            && cursor.isNull(_cursorIndexOfReblog)
                            && cursor.isNull(_cursorIndexOfLanguage)
                            && cursor.isNull(_cursorIndexOfText)
                            && cursor.isNull(_cursorIndexOfId1)
                            && cursor.isNull(_cursorIndexOfExpiresAt)
                            && cursor.isNull(_cursorIndexOfExpired)
                            && cursor.isNull(_cursorIndexOfMultiple)
                            && cursor.isNull(_cursorIndexOfVotesCount)
                            && cursor.isNull(_cursorIndexOfVotersCount)
                            && cursor.isNull(_cursorIndexOfVoted)
                            && cursor.isNull(_cursorIndexOfOptions)
                            && cursor.isNull(_cursorIndexOfEmojis1)
                            && cursor.isNull(_cursorIndexOfUrl1)
                            && cursor.isNull(_cursorIndexOfTitle)
                            && cursor.isNull(_cursorIndexOfDescription)
                            && cursor.isNull(_cursorIndexOfType)
                            && cursor.isNull(_cursorIndexOfAuthorName)
                            && cursor.isNull(_cursorIndexOfAuthorUrl)
                            && cursor.isNull(_cursorIndexOfProviderName)
                            && cursor.isNull(_cursorIndexOfProviderUrl)
                            && cursor.isNull(_cursorIndexOfHtml)
                            && cursor.isNull(_cursorIndexOfWidth)
                            && cursor.isNull(_cursorIndexOfHeight)
                            && cursor.isNull(_cursorIndexOfImage)
                            && cursor.isNull(_cursorIndexOfEmbedUrl)
                            && cursor.isNull(_cursorIndexOfBlurhash)) {
                        _tmpStatus = null
                    } else {
                        // Each nullable text column becomes null when the cell is NULL and the
                        // string otherwise, mirroring the NULL branches in the status adapter.
                        val _tmpId: String? = if (cursor.isNull(_cursorIndexOfId)) null else cursor.getString(_cursorIndexOfId)
                        val _tmpUri: String? = if (cursor.isNull(_cursorIndexOfUri)) null else cursor.getString(_cursorIndexOfUri)
                        // Converts the stored created_at text back through
                        // Converters.stringToOffsetDateTime, the counterpart of the converter used
                        // on insert.
                        val _tmpCreatedAt: OffsetDateTime? = Converters.stringToOffsetDateTime(
                                if (cursor.isNull(_cursorIndexOfCreatedAt)) null else cursor.getString(_cursorIndexOfCreatedAt))
                        val _tmpAccountId: String? = if (cursor.isNull(_cursorIndexOfAccountId)) null else cursor.getString(_cursorIndexOfAccountId)
                        val _tmpContent: String? = if (cursor.isNull(_cursorIndexOfContent)) null else cursor.getString(_cursorIndexOfContent)
                        val _tmpVisibility: String? = if (cursor.isNull(_cursorIndexOfVisibility)) null else cursor.getString(_cursorIndexOfVisibility)
                        // sensitive is non-null in the entity, so it is read straight with getInt,
                        // and any non-zero value counts as true.
                        val _tmpSensitive: Boolean = cursor.getInt(_cursorIndexOfSensitive) != 0
                        val _tmpSpoilerText: String? = if (cursor.isNull(_cursorIndexOfSpoilerText)) null else cursor.getString(_cursorIndexOfSpoilerText)
                        // mentions and emojis are decoded by the Converters counterparts of the
                        // functions used to write these columns.
                        val _tmpMentions = Converters.stringToMentions(
                                if (cursor.isNull(_cursorIndexOfMentions)) null else cursor.getString(_cursorIndexOfMentions))
                        val _tmpEmojis = Converters.stringToEmojis(
                                if (cursor.isNull(_cursorIndexOfEmojis)) null else cursor.getString(_cursorIndexOfEmojis))
                        // The counters are non-null in the entity and always written, so they are
                        // read with getInt and no NULL check.
                        val _tmpReblogsCount: Int = cursor.getInt(_cursorIndexOfReblogsCount)
                        val _tmpFavouritesCount: Int = cursor.getInt(_cursorIndexOfFavouritesCount)
                        val _tmpRepliesCount: Int = cursor.getInt(_cursorIndexOfRepliesCount)
                        val _tmpUrl: String? = if (cursor.isNull(_cursorIndexOfUrl)) null else cursor.getString(_cursorIndexOfUrl)
                        val _tmpInReplyToId: String? = if (cursor.isNull(_cursorIndexOfInReplyToId)) null else cursor.getString(_cursorIndexOfInReplyToId)
                        val _tmpInReplyToAccount: String? = if (cursor.isNull(_cursorIndexOfInReplyToAccount)) null else cursor.getString(_cursorIndexOfInReplyToAccount)
                        val _tmpReblog: String? = if (cursor.isNull(_cursorIndexOfReblog)) null else cursor.getString(_cursorIndexOfReblog)
                        val _tmpLanguage: String? = if (cursor.isNull(_cursorIndexOfLanguage)) null else cursor.getString(_cursorIndexOfLanguage)
                        val _tmpText: String? = if (cursor.isNull(_cursorIndexOfText)) null else cursor.getString(_cursorIndexOfText)
                        // The poll is null only when all nine poll columns are NULL, which is
                        // exactly what the status adapter writes for a status without a poll.
                        val _tmpPoll: MastodonPoll?
                        if (cursor.isNull(_cursorIndexOfId1) && cursor.isNull(_cursorIndexOfExpiresAt)
                                && cursor.isNull(_cursorIndexOfExpired) && cursor.isNull(_cursorIndexOfMultiple)
                                && cursor.isNull(_cursorIndexOfVotesCount) && cursor.isNull(_cursorIndexOfVotersCount)
                                && cursor.isNull(_cursorIndexOfVoted) && cursor.isNull(_cursorIndexOfOptions)
                                && cursor.isNull(_cursorIndexOfEmojis1)) {
                            _tmpPoll = null
                        } else {
                            val _tmpPollId: String? = if (cursor.isNull(_cursorIndexOfId1)) null else cursor.getString(_cursorIndexOfId1)
                            val _tmpExpiresAt: String? = if (cursor.isNull(_cursorIndexOfExpiresAt)) null else cursor.getString(_cursorIndexOfExpiresAt)
                            // expired and multiple are non-null booleans stored as 0 or 1, and are
                            // read back with any non-zero value meaning true.
                            val _tmpExpired: Boolean = cursor.getInt(_cursorIndexOfExpired) != 0
                            val _tmpMultiple: Boolean = cursor.getInt(_cursorIndexOfMultiple) != 0
                            val _tmpVotesCount: Int = cursor.getInt(_cursorIndexOfVotesCount)
                            val _tmpVotersCount: Int? = if (cursor.isNull(_cursorIndexOfVotersCount)) null else cursor.getInt(_cursorIndexOfVotersCount)
                            // voted is restored in three states: a NULL cell gives null, 0 gives
                            // false, and any other value gives true.
                            val _tmp: Int? = if (cursor.isNull(_cursorIndexOfVoted)) null else cursor.getInt(_cursorIndexOfVoted)
                            val _tmpVoted: Boolean? = _tmp?.let { (it != 0) }
                            val _tmpOptions = Converters.stringToPollOptions(
                                    if (cursor.isNull(_cursorIndexOfOptions)) null else cursor.getString(_cursorIndexOfOptions))
                            val _tmpPollEmojis = Converters.stringToEmojis(
                                    if (cursor.isNull(_cursorIndexOfEmojis1)) null else cursor.getString(_cursorIndexOfEmojis1))
                            _tmpPoll = MastodonPoll(_tmpPollId, _tmpExpiresAt, _tmpExpired, _tmpMultiple, _tmpVotesCount,
                                    _tmpVotersCount, _tmpVoted, _tmpOptions, _tmpPollEmojis)
                        }
                        // The card is null only when all fourteen card columns are NULL, so a card
                        // written with every property null also comes back as null.
                        val _tmpCard: Card?
                        if (cursor.isNull(_cursorIndexOfUrl1) && cursor.isNull(_cursorIndexOfTitle)
                                && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfType)
                                && cursor.isNull(_cursorIndexOfAuthorName) && cursor.isNull(_cursorIndexOfAuthorUrl)
                                && cursor.isNull(_cursorIndexOfProviderName) && cursor.isNull(_cursorIndexOfProviderUrl)
                                && cursor.isNull(_cursorIndexOfHtml) && cursor.isNull(_cursorIndexOfWidth)
                                && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfImage)
                                && cursor.isNull(_cursorIndexOfEmbedUrl) && cursor.isNull(_cursorIndexOfBlurhash)) {
                            _tmpCard = null
                        } else {
                            val _tmpCardUrl: String? = if (cursor.isNull(_cursorIndexOfUrl1)) null else cursor.getString(_cursorIndexOfUrl1)
                            val _tmpTitle: String? = if (cursor.isNull(_cursorIndexOfTitle)) null else cursor.getString(_cursorIndexOfTitle)
                            val _tmpDescription: String? = if (cursor.isNull(_cursorIndexOfDescription)) null else cursor.getString(_cursorIndexOfDescription)
                            val _tmpType: String? = if (cursor.isNull(_cursorIndexOfType)) null else cursor.getString(_cursorIndexOfType)
                            val _tmpAuthorName: String? = if (cursor.isNull(_cursorIndexOfAuthorName)) null else cursor.getString(_cursorIndexOfAuthorName)
                            val _tmpAuthorUrl: String? = if (cursor.isNull(_cursorIndexOfAuthorUrl)) null else cursor.getString(_cursorIndexOfAuthorUrl)
                            val _tmpProviderName: String? = if (cursor.isNull(_cursorIndexOfProviderName)) null else cursor.getString(_cursorIndexOfProviderName)
                            val _tmpProviderUrl: String? = if (cursor.isNull(_cursorIndexOfProviderUrl)) null else cursor.getString(_cursorIndexOfProviderUrl)
                            val _tmpHtml: String? = if (cursor.isNull(_cursorIndexOfHtml)) null else cursor.getString(_cursorIndexOfHtml)
                            // width and height are nullable, so each is read through isNull before
                            // getInt.
                            val _tmpWidth: Int? = if (cursor.isNull(_cursorIndexOfWidth)) null else cursor.getInt(_cursorIndexOfWidth)
                            val _tmpHeight: Int? = if (cursor.isNull(_cursorIndexOfHeight)) null else cursor.getInt(_cursorIndexOfHeight)
                            val _tmpImage: String? = if (cursor.isNull(_cursorIndexOfImage)) null else cursor.getString(_cursorIndexOfImage)
                            val _tmpEmbedUrl: String? = if (cursor.isNull(_cursorIndexOfEmbedUrl)) null else cursor.getString(_cursorIndexOfEmbedUrl)
                            val _tmpBlurhash: String? = if (cursor.isNull(_cursorIndexOfBlurhash)) null else cursor.getString(_cursorIndexOfBlurhash)
                            _tmpCard = Card(_tmpCardUrl, _tmpTitle, _tmpDescription, _tmpType, _tmpAuthorName, _tmpAuthorUrl,
                                    _tmpProviderName, _tmpProviderUrl, _tmpHtml, _tmpWidth, _tmpHeight, _tmpImage,
                                    _tmpEmbedUrl, _tmpBlurhash)
                        }
                        // MastodonStatus takes reblog, poll, card, language and text in that
                        // order, while the table lists language and text before the poll columns.
                        // The arguments therefore follow the constructor's order, not the column
                        // order.
                        _tmpStatus = MastodonStatus(_tmpId, _tmpUri, _tmpCreatedAt, _tmpAccountId, _tmpContent,
                                _tmpVisibility, _tmpSensitive, _tmpSpoilerText, _tmpMentions, _tmpEmojis, _tmpReblogsCount,
                                _tmpFavouritesCount, _tmpRepliesCount, _tmpUrl, _tmpInReplyToId, _tmpInReplyToAccount,
                                _tmpReblog, _tmpPoll, _tmpCard, _tmpLanguage, _tmpText)
                    }
                    // The lookups reuse the row's id. Because every id was pre-filled in the first
                    // pass, the ?: ArrayList() fallback only produces an empty list if a lookup
                    // ever misses.
                    val _tmpAncestors: ArrayList<StatusWithAccount> =
                            _collectionAncestors.get(cursor.getString(_cursorIndexOfId)) ?: ArrayList()
                    val _tmpDescendants: ArrayList<StatusWithAccount> =
                            _collectionDescendants.get(cursor.getString(_cursorIndexOfId)) ?: ArrayList()
                    val _tmpAttachmentsCollection: ArrayList<StatusAttachment> =
                            _collectionAttachments.get(cursor.getString(_cursorIndexOfId)) ?: ArrayList()
                    val _tmpMastodonStatusTagsCollection: ArrayList<MastodonStatusTag> =
                            _collectionStatusTags.get(cursor.getString(_cursorIndexOfId)) ?: ArrayList()
                    // The account is null when no row with this account_id was found, because the
                    // helper then leaves in place the null put during the first pass.
                    val _tmpAccount: AccountComposed? = _collectionAccount.get(cursor.getString(_cursorIndexOfAccountId))
                    // A reblog is looked up only when the row names one; a reblog id whose status
                    // is not stored also yields null.
                    val _tmpReblogStatus: StatusWithAccount?
                    if (!cursor.isNull(_cursorIndexOfReblog)) {
                        _tmpReblogStatus = _collectionReblog.get(cursor.getString(_cursorIndexOfReblog))
                    } else {
                        _tmpReblogStatus = null
                    }
                    // Combines the status with its ancestors, descendants, attachments, tags,
                    // account and reblog. The status part can be null while the relation lists are
                    // still non-null.
                    _item = StatusComposed(_tmpStatus, _tmpAncestors, _tmpDescendants, _tmpAttachmentsCollection,
                            _tmpMastodonStatusTagsCollection, _tmpAccount, _tmpReblogStatus)
                    _result.add(_item)
                }
                return _result
            }
        }
    }

    /**
     * Pages one status together with its linked ancestors and descendants as flat
     * StatusWithAccount items. The first and last UNION parts join mastodon_statuses with a link
     * table where parent_status_id equals the argument and id equals child_status_id, so each row
     * is the status columns followed by the link's two columns. The middle part selects the status
     * itself and appends two literal 0 columns, so all three parts have the same column count, as
     * UNION requires.
     */
    public override fun getStatusContext(statusId: String?): PagingSource<Int, StatusWithAccount> {
        val _sql: String = "SELECT * FROM mastodon_statuses INNER JOIN mastodon_status_ancestors_ref ON ?  = parent_status_id AND id = child_status_id UNION\n" +
                "SELECT *, 0, 0 FROM mastodon_statuses WHERE id = ? UNION\n" +
                "SELECT * FROM mastodon_statuses INNER JOIN mastodon_status_descendants_ref ON ?  = parent_status_id AND id = child_status_id"
        // There is one placeholder per UNION part, so the argument count is fixed at 3 and the
        // same statusId is bound at positions 1, 2 and 3.
        val _argCount: Int = 3
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // A null statusId binds NULL in every part. Since comparisons with NULL are never true,
        // the pager then has no rows.
        if (statusId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, statusId)
        }
        _argIndex = 2
        if (statusId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, statusId)
        }
        _argIndex = 3
        if (statusId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, statusId)
        }
        // The observed tables include both link tables and mastodon_statuses, so storing a new
        // ancestor link, descendant link or status refreshes the context pages.
        return object : LimitOffsetPagingSource<StatusWithAccount>(_statement, __db, "mastodon_account_fields",
                "DBMastodonAccountComposed", "mastodon_attachments", "mastodon_status_tags", "mastodon_statuses",
                "mastodon_status_ancestors_ref", "mastodon_status_descendants_ref") {
            /**
             * Items here are StatusWithAccount, so only accounts, attachments and tags are
             * gathered. The listed statuses get no ancestors, descendants or reblog of their own.
             */
            protected override fun convertRows(cursor: Cursor): List<StatusWithAccount> {
                // Names resolve against the UNION's result columns, which take their names from
                // the first part. The link or literal columns after the status columns are never
                // looked up, so they are ignored.
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val _cursorIndexOfUri: Int = CursorUtil.getColumnIndexOrThrow(cursor, "uri")
                val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
                val _cursorIndexOfAccountId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "account_id")
                val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(cursor, "content")
                val _cursorIndexOfVisibility: Int = CursorUtil.getColumnIndexOrThrow(cursor, "visibility")
                val _cursorIndexOfSensitive: Int = CursorUtil.getColumnIndexOrThrow(cursor, "sensitive")
                val _cursorIndexOfSpoilerText: Int = CursorUtil.getColumnIndexOrThrow(cursor, "spoiler_text")
                val _cursorIndexOfMentions: Int = CursorUtil.getColumnIndexOrThrow(cursor, "mentions")
                val _cursorIndexOfEmojis: Int = CursorUtil.getColumnIndexOrThrow(cursor, "emojis")
                val _cursorIndexOfReblogsCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "reblogs_count")
                val _cursorIndexOfFavouritesCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "favourites_count")
                val _cursorIndexOfRepliesCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "replies_count")
                val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "url")
                val _cursorIndexOfInReplyToId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "in_reply_to_id")
                val _cursorIndexOfInReplyToAccount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "in_reply_to_account")
                val _cursorIndexOfReblog: Int = CursorUtil.getColumnIndexOrThrow(cursor, "reblog")
                val _cursorIndexOfLanguage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "language")
                val _cursorIndexOfText: Int = CursorUtil.getColumnIndexOrThrow(cursor, "text")
                val _cursorIndexOfId1: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_id")
                val _cursorIndexOfExpiresAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_expiresAt")
                val _cursorIndexOfExpired: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_expired")
                val _cursorIndexOfMultiple: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_multiple")
                val _cursorIndexOfVotesCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_votesCount")
                val _cursorIndexOfVotersCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_votersCount")
                val _cursorIndexOfVoted: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_voted")
                val _cursorIndexOfOptions: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_options")
                val _cursorIndexOfEmojis1: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_emojis")
                val _cursorIndexOfUrl1: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_url")
                val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_title")
                val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_description")
                val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_type")
                val _cursorIndexOfAuthorName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_authorName")
                val _cursorIndexOfAuthorUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_authorUrl")
                val _cursorIndexOfProviderName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_providerName")
                val _cursorIndexOfProviderUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_providerUrl")
                val _cursorIndexOfHtml: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_html")
                val _cursorIndexOfWidth: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_width")
                val _cursorIndexOfHeight: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_height")
                val _cursorIndexOfImage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_image")
                val _cursorIndexOfEmbedUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_embedUrl")
                val _cursorIndexOfBlurhash: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_blurhash")
                // Account values start as null, and attachment and tag lists start empty; the
                // helpers below fill them before the second pass.
                val _collectionAccount: ArrayMap<String, AccountComposed?> = ArrayMap()
                val _collectionAttachments: ArrayMap<String, ArrayList<StatusAttachment>> = ArrayMap()
                val _collectionStatusTags: ArrayMap<String, ArrayList<MastodonStatusTag>> = ArrayMap()
                while (cursor.moveToNext()) {
                    // The account key is put without a get check, since putting null again under
                    // the same key still leaves a single entry.
                    val _tmpKey = cursor.getString(_cursorIndexOfAccountId)
                    _collectionAccount.put(_tmpKey, null)
                    val _tmpKey_1 = cursor.getString(_cursorIndexOfId)
                    if (_collectionAttachments.get(_tmpKey_1) == null) {
                        _collectionAttachments.put(_tmpKey_1, ArrayList())
                    }
                    val _tmpKey_2 = cursor.getString(_cursorIndexOfId)
                    if (_collectionStatusTags.get(_tmpKey_2) == null) {
                        _collectionStatusTags.put(_tmpKey_2, ArrayList())
                    }
                }
                // Rewinds so the second loop reads every row again from the first one.
                cursor.moveToPosition(-1)
                // These three helpers are the only queries besides the page itself; no thread or
                // reblog helper runs for context items.
                __fetchRelationshipDBMastodonAccountComposedAsAccountComposed(_collectionAccount)
                __fetchRelationshipmastodonAttachmentsAsStatusAttachment(_collectionAttachments)
                __fetchRelationshipmastodonStatusTagsAsMastodonStatusTag(_collectionStatusTags)
                val _result: ArrayList<StatusWithAccount> = ArrayList(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: StatusWithAccount
                    // Same all-NULL rule as in the account pagers, so a status row written by the
                    // adapter always builds a MastodonStatus.
                    val _tmpStatus: MastodonStatus?
                    if (cursor.isNull(_cursorIndexOfId)
                            && cursor.isNull(_cursorIndexOfUri)
                            && cursor.isNull(_cursorIndexOfCreatedAt)
                            && cursor.isNull(_cursorIndexOfAccountId)
                            && cursor.isNull(_cursorIndexOfContent)
                            && cursor.isNull(_cursorIndexOfVisibility)
                            && cursor.isNull(_cursorIndexOfSensitive)
                            && cursor.isNull(_cursorIndexOfSpoilerText)
                            && cursor.isNull(_cursorIndexOfMentions)
                            && cursor.isNull(_cursorIndexOfEmojis)
                            && cursor.isNull(_cursorIndexOfReblogsCount)
                            && cursor.isNull(_cursorIndexOfFavouritesCount)
                            && cursor.isNull(_cursorIndexOfRepliesCount)
                            && cursor.isNull(_cursorIndexOfUrl)
                            && cursor.isNull(_cursorIndexOfInReplyToId)
                            && cursor.isNull(_cursorIndexOfInReplyToAccount)
                            && cursor.isNull(_cursorIndexOfReblog)
                            && cursor.isNull(_cursorIndexOfLanguage)
                            && cursor.isNull(_cursorIndexOfText)
                            && cursor.isNull(_cursorIndexOfId1)
                            && cursor.isNull(_cursorIndexOfExpiresAt)
                            && cursor.isNull(_cursorIndexOfExpired)
                            && cursor.isNull(_cursorIndexOfMultiple)
                            && cursor.isNull(_cursorIndexOfVotesCount)
                            && cursor.isNull(_cursorIndexOfVotersCount)
                            && cursor.isNull(_cursorIndexOfVoted)
                            && cursor.isNull(_cursorIndexOfOptions)
                            && cursor.isNull(_cursorIndexOfEmojis1)
                            && cursor.isNull(_cursorIndexOfUrl1)
                            && cursor.isNull(_cursorIndexOfTitle)
                            && cursor.isNull(_cursorIndexOfDescription)
                            && cursor.isNull(_cursorIndexOfType)
                            && cursor.isNull(_cursorIndexOfAuthorName)
                            && cursor.isNull(_cursorIndexOfAuthorUrl)
                            && cursor.isNull(_cursorIndexOfProviderName)
                            && cursor.isNull(_cursorIndexOfProviderUrl)
                            && cursor.isNull(_cursorIndexOfHtml)
                            && cursor.isNull(_cursorIndexOfWidth)
                            && cursor.isNull(_cursorIndexOfHeight)
                            && cursor.isNull(_cursorIndexOfImage)
                            && cursor.isNull(_cursorIndexOfEmbedUrl)
                            && cursor.isNull(_cursorIndexOfBlurhash)) {
                        _tmpStatus = null
                    } else {
                        val _tmpId: String? = if (cursor.isNull(_cursorIndexOfId)) null else cursor.getString(_cursorIndexOfId)
                        val _tmpUri: String? = if (cursor.isNull(_cursorIndexOfUri)) null else cursor.getString(_cursorIndexOfUri)
                        // created_at goes back through the same converter as in the account
                        // pagers, so every reader produces the same OffsetDateTime for a given
                        // stored string.
                        val _tmpCreatedAt: OffsetDateTime? = Converters.stringToOffsetDateTime(
                                if (cursor.isNull(_cursorIndexOfCreatedAt)) null else cursor.getString(_cursorIndexOfCreatedAt))
                        val _tmpAccountId: String? = if (cursor.isNull(_cursorIndexOfAccountId)) null else cursor.getString(_cursorIndexOfAccountId)
                        val _tmpContent: String? = if (cursor.isNull(_cursorIndexOfContent)) null else cursor.getString(_cursorIndexOfContent)
                        val _tmpVisibility: String? = if (cursor.isNull(_cursorIndexOfVisibility)) null else cursor.getString(_cursorIndexOfVisibility)
                        val _tmpSensitive: Boolean = cursor.getInt(_cursorIndexOfSensitive) != 0
                        val _tmpSpoilerText: String? = if (cursor.isNull(_cursorIndexOfSpoilerText)) null else cursor.getString(_cursorIndexOfSpoilerText)
                        val _tmpMentions = Converters.stringToMentions(
                                if (cursor.isNull(_cursorIndexOfMentions)) null else cursor.getString(_cursorIndexOfMentions))
                        val _tmpEmojis = Converters.stringToEmojis(
                                if (cursor.isNull(_cursorIndexOfEmojis)) null else cursor.getString(_cursorIndexOfEmojis))
                        val _tmpReblogsCount: Int = cursor.getInt(_cursorIndexOfReblogsCount)
                        val _tmpFavouritesCount: Int = cursor.getInt(_cursorIndexOfFavouritesCount)
                        val _tmpRepliesCount: Int = cursor.getInt(_cursorIndexOfRepliesCount)
                        val _tmpUrl: String? = if (cursor.isNull(_cursorIndexOfUrl)) null else cursor.getString(_cursorIndexOfUrl)
                        val _tmpInReplyToId: String? = if (cursor.isNull(_cursorIndexOfInReplyToId)) null else cursor.getString(_cursorIndexOfInReplyToId)
                        val _tmpInReplyToAccount: String? = if (cursor.isNull(_cursorIndexOfInReplyToAccount)) null else cursor.getString(_cursorIndexOfInReplyToAccount)
                        val _tmpReblog: String? = if (cursor.isNull(_cursorIndexOfReblog)) null else cursor.getString(_cursorIndexOfReblog)
                        val _tmpLanguage: String? = if (cursor.isNull(_cursorIndexOfLanguage)) null else cursor.getString(_cursorIndexOfLanguage)
                        val _tmpText: String? = if (cursor.isNull(_cursorIndexOfText)) null else cursor.getString(_cursorIndexOfText)
                        // Whether a poll exists is decided here by the same nine columns the
                        // status adapter fills or nulls together.
                        val _tmpPoll: MastodonPoll?
                        if (cursor.isNull(_cursorIndexOfId1) && cursor.isNull(_cursorIndexOfExpiresAt)
                                && cursor.isNull(_cursorIndexOfExpired) && cursor.isNull(_cursorIndexOfMultiple)
                                && cursor.isNull(_cursorIndexOfVotesCount) && cursor.isNull(_cursorIndexOfVotersCount)
                                && cursor.isNull(_cursorIndexOfVoted) && cursor.isNull(_cursorIndexOfOptions)
                                && cursor.isNull(_cursorIndexOfEmojis1)) {
                            _tmpPoll = null
                        } else {
                            val _tmpPollId: String? = if (cursor.isNull(_cursorIndexOfId1)) null else cursor.getString(_cursorIndexOfId1)
                            val _tmpExpiresAt: String? = if (cursor.isNull(_cursorIndexOfExpiresAt)) null else cursor.getString(_cursorIndexOfExpiresAt)
                            val _tmpExpired: Boolean = cursor.getInt(_cursorIndexOfExpired) != 0
                            val _tmpMultiple: Boolean = cursor.getInt(_cursorIndexOfMultiple) != 0
                            val _tmpVotesCount: Int = cursor.getInt(_cursorIndexOfVotesCount)
                            val _tmpVotersCount: Int? = if (cursor.isNull(_cursorIndexOfVotersCount)) null else cursor.getInt(_cursorIndexOfVotersCount)
                            // A NULL voted cell stays null here, so null and false remain distinct
                            // values in the rebuilt poll.
                            val _tmp: Int? = if (cursor.isNull(_cursorIndexOfVoted)) null else cursor.getInt(_cursorIndexOfVoted)
                            val _tmpVoted: Boolean? = _tmp?.let { (it != 0) }
                            val _tmpOptions = Converters.stringToPollOptions(
                                    if (cursor.isNull(_cursorIndexOfOptions)) null else cursor.getString(_cursorIndexOfOptions))
                            val _tmpPollEmojis = Converters.stringToEmojis(
                                    if (cursor.isNull(_cursorIndexOfEmojis1)) null else cursor.getString(_cursorIndexOfEmojis1))
                            _tmpPoll = MastodonPoll(_tmpPollId, _tmpExpiresAt, _tmpExpired, _tmpMultiple, _tmpVotesCount,
                                    _tmpVotersCount, _tmpVoted, _tmpOptions, _tmpPollEmojis)
                        }
                        // For the card to be null, all fourteen card columns must be NULL; one
                        // filled column is enough to build a Card.
                        val _tmpCard: Card?
                        if (cursor.isNull(_cursorIndexOfUrl1) && cursor.isNull(_cursorIndexOfTitle)
                                && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfType)
                                && cursor.isNull(_cursorIndexOfAuthorName) && cursor.isNull(_cursorIndexOfAuthorUrl)
                                && cursor.isNull(_cursorIndexOfProviderName) && cursor.isNull(_cursorIndexOfProviderUrl)
                                && cursor.isNull(_cursorIndexOfHtml) && cursor.isNull(_cursorIndexOfWidth)
                                && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfImage)
                                && cursor.isNull(_cursorIndexOfEmbedUrl) && cursor.isNull(_cursorIndexOfBlurhash)) {
                            _tmpCard = null
                        } else {
                            val _tmpCardUrl: String? = if (cursor.isNull(_cursorIndexOfUrl1)) null else cursor.getString(_cursorIndexOfUrl1)
                            val _tmpTitle: String? = if (cursor.isNull(_cursorIndexOfTitle)) null else cursor.getString(_cursorIndexOfTitle)
                            val _tmpDescription: String? = if (cursor.isNull(_cursorIndexOfDescription)) null else cursor.getString(_cursorIndexOfDescription)
                            val _tmpType: String? = if (cursor.isNull(_cursorIndexOfType)) null else cursor.getString(_cursorIndexOfType)
                            val _tmpAuthorName: String? = if (cursor.isNull(_cursorIndexOfAuthorName)) null else cursor.getString(_cursorIndexOfAuthorName)
                            val _tmpAuthorUrl: String? = if (cursor.isNull(_cursorIndexOfAuthorUrl)) null else cursor.getString(_cursorIndexOfAuthorUrl)
                            val _tmpProviderName: String? = if (cursor.isNull(_cursorIndexOfProviderName)) null else cursor.getString(_cursorIndexOfProviderName)
                            val _tmpProviderUrl: String? = if (cursor.isNull(_cursorIndexOfProviderUrl)) null else cursor.getString(_cursorIndexOfProviderUrl)
                            val _tmpHtml: String? = if (cursor.isNull(_cursorIndexOfHtml)) null else cursor.getString(_cursorIndexOfHtml)
                            val _tmpWidth: Int? = if (cursor.isNull(_cursorIndexOfWidth)) null else cursor.getInt(_cursorIndexOfWidth)
                            val _tmpHeight: Int? = if (cursor.isNull(_cursorIndexOfHeight)) null else cursor.getInt(_cursorIndexOfHeight)
                            val _tmpImage: String? = if (cursor.isNull(_cursorIndexOfImage)) null else cursor.getString(_cursorIndexOfImage)
                            val _tmpEmbedUrl: String? = if (cursor.isNull(_cursorIndexOfEmbedUrl)) null else cursor.getString(_cursorIndexOfEmbedUrl)
                            val _tmpBlurhash: String? = if (cursor.isNull(_cursorIndexOfBlurhash)) null else cursor.getString(_cursorIndexOfBlurhash)
                            _tmpCard = Card(_tmpCardUrl, _tmpTitle, _tmpDescription, _tmpType, _tmpAuthorName, _tmpAuthorUrl,
                                    _tmpProviderName, _tmpProviderUrl, _tmpHtml, _tmpWidth, _tmpHeight, _tmpImage,
                                    _tmpEmbedUrl, _tmpBlurhash)
                        }
                        // The arguments follow the MastodonStatus constructor, with language and
                        // text placed after poll and card.
                        _tmpStatus = MastodonStatus(_tmpId, _tmpUri, _tmpCreatedAt, _tmpAccountId, _tmpContent,
                                _tmpVisibility, _tmpSensitive, _tmpSpoilerText, _tmpMentions, _tmpEmojis, _tmpReblogsCount,
                                _tmpFavouritesCount, _tmpRepliesCount, _tmpUrl, _tmpInReplyToId, _tmpInReplyToAccount,
                                _tmpReblog, _tmpPoll, _tmpCard, _tmpLanguage, _tmpText)
                    }
                    // A missing account row leaves the null from the first pass, so the item then
                    // has a status but no account.
                    val _tmpAccount: AccountComposed? =
                            _collectionAccount.get(cursor.getString(_cursorIndexOfAccountId))
                    // The explicit null check gives a status with no stored attachments an empty
                    // list, never null.
                    val _tmpAttachments: ArrayList<StatusAttachment>? =
                            _collectionAttachments.get(cursor.getString(_cursorIndexOfId))
                    val _tmpAttachmentsCollection: ArrayList<StatusAttachment> =
                            if (_tmpAttachments != null) {
                        _tmpAttachments
                    } else {
                        ArrayList<StatusAttachment>()
                    }
                    // Tags follow the same rule: a status with no stored tags gets an empty list.
                    val _tmpMastodonStatusTags: ArrayList<MastodonStatusTag>? =
                            _collectionStatusTags.get(cursor.getString(_cursorIndexOfId))
                    val _tmpMastodonStatusTagsCollection: ArrayList<MastodonStatusTag> =
                            if (_tmpMastodonStatusTags != null) {
                        _tmpMastodonStatusTags
                    } else {
                        ArrayList<MastodonStatusTag>()
                    }
                    // Each item wraps the status, its account, its attachments and its tags; items
                    // come in the order of rows from the UNION.
                    _item = StatusWithAccount(_tmpStatus, _tmpAccount, _tmpAttachmentsCollection,
                            _tmpMastodonStatusTagsCollection)
                    _result.add(_item)
                }
                return _result
            }
        }
    }

    /**
     * Pages every status of one account, replies included, newest first. Apart from the WHERE
     * clause it matches getOriginalStatusesByAccount, including the observed tables and the row
     * conversion.
     */
    public override fun getStatusesByAccount(accountId: String?): PagingSource<Int, StatusComposed> {
        val _sql: String = "SELECT * FROM mastodon_statuses WHERE account_id = ? ORDER BY created_at DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null accountId again matches no row, because account_id = NULL is never true.
        if (accountId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, accountId)
        }
        return object : LimitOffsetPagingSource<StatusComposed>(_statement, __db, "mastodon_account_fields",
                "DBMastodonAccountComposed", "mastodon_attachments", "mastodon_status_tags",
                "mastodon_status_ancestors_ref", "DBMastodonStatusWithAccount",
                "mastodon_status_descendants_ref", "mastodon_statuses") {
            /**
             * Converts rows exactly as getOriginalStatusesByAccount does, so the two pagers return
             * items of the same shape. A change to one conversion needs the same change in the
             * other.
             */
            protected override fun convertRows(cursor: Cursor): List<StatusComposed> {
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val _cursorIndexOfUri: Int = CursorUtil.getColumnIndexOrThrow(cursor, "uri")
                val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
                val _cursorIndexOfAccountId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "account_id")
                val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(cursor, "content")
                val _cursorIndexOfVisibility: Int = CursorUtil.getColumnIndexOrThrow(cursor, "visibility")
                val _cursorIndexOfSensitive: Int = CursorUtil.getColumnIndexOrThrow(cursor, "sensitive")
                val _cursorIndexOfSpoilerText: Int = CursorUtil.getColumnIndexOrThrow(cursor, "spoiler_text")
                val _cursorIndexOfMentions: Int = CursorUtil.getColumnIndexOrThrow(cursor, "mentions")
                val _cursorIndexOfEmojis: Int = CursorUtil.getColumnIndexOrThrow(cursor, "emojis")
                val _cursorIndexOfReblogsCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "reblogs_count")
                val _cursorIndexOfFavouritesCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "favourites_count")
                val _cursorIndexOfRepliesCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "replies_count")
                val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "url")
                val _cursorIndexOfInReplyToId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "in_reply_to_id")
                val _cursorIndexOfInReplyToAccount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "in_reply_to_account")
                val _cursorIndexOfReblog: Int = CursorUtil.getColumnIndexOrThrow(cursor, "reblog")
                val _cursorIndexOfLanguage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "language")
                val _cursorIndexOfText: Int = CursorUtil.getColumnIndexOrThrow(cursor, "text")
                val _cursorIndexOfId1: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_id")
                val _cursorIndexOfExpiresAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_expiresAt")
                val _cursorIndexOfExpired: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_expired")
                val _cursorIndexOfMultiple: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_multiple")
                val _cursorIndexOfVotesCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_votesCount")
                val _cursorIndexOfVotersCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_votersCount")
                val _cursorIndexOfVoted: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_voted")
                val _cursorIndexOfOptions: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_options")
                val _cursorIndexOfEmojis1: Int = CursorUtil.getColumnIndexOrThrow(cursor, "poll_emojis")
                val _cursorIndexOfUrl1: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_url")
                val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_title")
                val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_description")
                val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_type")
                val _cursorIndexOfAuthorName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_authorName")
                val _cursorIndexOfAuthorUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_authorUrl")
                val _cursorIndexOfProviderName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_providerName")
                val _cursorIndexOfProviderUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_providerUrl")
                val _cursorIndexOfHtml: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_html")
                val _cursorIndexOfWidth: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_width")
                val _cursorIndexOfHeight: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_height")
                val _cursorIndexOfImage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_image")
                val _cursorIndexOfEmbedUrl: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_embedUrl")
                val _cursorIndexOfBlurhash: Int = CursorUtil.getColumnIndexOrThrow(cursor, "card_blurhash")
                // Six maps gather keys for the six relations loaded per page. The list maps start
                // with empty lists and the two single-object maps with nulls.
                val _collectionAncestors: ArrayMap<String, ArrayList<StatusWithAccount>> = ArrayMap()
                val _collectionDescendants: ArrayMap<String, ArrayList<StatusWithAccount>> = ArrayMap()
                val _collectionAttachments: ArrayMap<String, ArrayList<StatusAttachment>> = ArrayMap()
                val _collectionStatusTags: ArrayMap<String, ArrayList<MastodonStatusTag>> = ArrayMap()
                val _collectionAccount: ArrayMap<String, AccountComposed?> = ArrayMap()
                val _collectionReblog: ArrayMap<String, StatusWithAccount?> = ArrayMap()
                // Worked example: take a page of three rows, two by account A and one by account
                // B, where only the second row is a reblog. The pass leaves three keys in each
                // list map, two keys in the account map and one key in the reblog map.
                while (cursor.moveToNext()) {
                    val _tmpKey = cursor.getString(_cursorIndexOfId)
                    if (_collectionAncestors.get(_tmpKey) == null) {
                        _collectionAncestors.put(_tmpKey, ArrayList())
                    }
                    val _tmpKey_1 = cursor.getString(_cursorIndexOfId)
                    if (_collectionDescendants.get(_tmpKey_1) == null) {
                        _collectionDescendants.put(_tmpKey_1, ArrayList())
                    }
                    val _tmpKey_2 = cursor.getString(_cursorIndexOfId)
                    if (_collectionAttachments.get(_tmpKey_2) == null) {
                        _collectionAttachments.put(_tmpKey_2, ArrayList())
                    }
                    val _tmpKey_3 = cursor.getString(_cursorIndexOfId)
                    if (_collectionStatusTags.get(_tmpKey_3) == null) {
                        _collectionStatusTags.put(_tmpKey_3, ArrayList())
                    }
                    val _tmpKey_4 = cursor.getString(_cursorIndexOfAccountId)
                    _collectionAccount.put(_tmpKey_4, null)
                    if (!cursor.isNull(_cursorIndexOfReblog)) {
                        val _tmpKey_5 = cursor.getString(_cursorIndexOfReblog)
                        _collectionReblog.put(_tmpKey_5, null)
                    }
                }
                // Rewinds the cursor before the second pass, because the first pass left it past
                // the last row.
                cursor.moveToPosition(-1)
                // The ancestor and descendant helpers load the nested accounts, attachments and
                // tags of the linked statuses inside their own calls, before this page's own
                // accounts are loaded.
                __fetchRelationshipmastodonStatusAncestorsRefAsStatusWithAccount(_collectionAncestors)
                __fetchRelationshipmastodonStatusDescendantsRefAsStatusWithAccount(_collectionDescendants)
                __fetchRelationshipmastodonAttachmentsAsStatusAttachment(_collectionAttachments)
                __fetchRelationshipmastodonStatusTagsAsMastodonStatusTag(_collectionStatusTags)
                __fetchRelationshipDBMastodonAccountComposedAsAccountComposed(_collectionAccount)
                __fetchRelationshipDBMastodonStatusWithAccountAsStatusWithAccount(_collectionReblog)
                val _result: ArrayList<StatusComposed> = ArrayList(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: StatusComposed
                    // The status is null only for a row whose every column is NULL, the same rule
                    // as in the other pagers.
                    val _tmpStatus: MastodonStatus?
                    if (cursor.isNull(_cursorIndexOfId)
                            && cursor.isNull(_cursorIndexOfUri)
                            && cursor.isNull(_cursorIndexOfCreatedAt)
                            && cursor.isNull(_cursorIndexOfAccountId)
                            && cursor.isNull(_cursorIndexOfContent)
                            && cursor.isNull(_cursorIndexOfVisibility)
                            && cursor.isNull(_cursorIndexOfSensitive)
                            && cursor.isNull(_cursorIndexOfSpoilerText)
                            && cursor.isNull(_cursorIndexOfMentions)
                            && cursor.isNull(_cursorIndexOfEmojis)
                            && cursor.isNull(_cursorIndexOfReblogsCount)
                            && cursor.isNull(_cursorIndexOfFavouritesCount)
                            && cursor.isNull(_cursorIndexOfRepliesCount)
                            && cursor.isNull(_cursorIndexOfUrl)
                            && cursor.isNull(_cursorIndexOfInReplyToId)
                            && cursor.isNull(_cursorIndexOfInReplyToAccount)
                            && cursor.isNull(_cursorIndexOfReblog)
                            && cursor.isNull(_cursorIndexOfLanguage)
                            && cursor.isNull(_cursorIndexOfText)
                            && cursor.isNull(_cursorIndexOfId1)
                            && cursor.isNull(_cursorIndexOfExpiresAt)
                            && cursor.isNull(_cursorIndexOfExpired)
                            && cursor.isNull(_cursorIndexOfMultiple)
                            && cursor.isNull(_cursorIndexOfVotesCount)
                            && cursor.isNull(_cursorIndexOfVotersCount)
                            && cursor.isNull(_cursorIndexOfVoted)
                            && cursor.isNull(_cursorIndexOfOptions)
                            && cursor.isNull(_cursorIndexOfEmojis1)
                            && cursor.isNull(_cursorIndexOfUrl1)
                            && cursor.isNull(_cursorIndexOfTitle)
                            && cursor.isNull(_cursorIndexOfDescription)
                            && cursor.isNull(_cursorIndexOfType)
                            && cursor.isNull(_cursorIndexOfAuthorName)
                            && cursor.isNull(_cursorIndexOfAuthorUrl)
                            && cursor.isNull(_cursorIndexOfProviderName)
                            && cursor.isNull(_cursorIndexOfProviderUrl)
                            && cursor.isNull(_cursorIndexOfHtml)
                            && cursor.isNull(_cursorIndexOfWidth)
                            && cursor.isNull(_cursorIndexOfHeight)
                            && cursor.isNull(_cursorIndexOfImage)
                            && cursor.isNull(_cursorIndexOfEmbedUrl)
                            && cursor.isNull(_cursorIndexOfBlurhash)) {
                        _tmpStatus = null
                    } else {
                        val _tmpId: String? = if (cursor.isNull(_cursorIndexOfId)) null else cursor.getString(_cursorIndexOfId)
                        val _tmpUri: String? = if (cursor.isNull(_cursorIndexOfUri)) null else cursor.getString(_cursorIndexOfUri)
                        // Nullable columns again pass through isNull, and converted columns go
                        // through the matching Converters functions.
                        val _tmpCreatedAt: OffsetDateTime? = Converters.stringToOffsetDateTime(
                                if (cursor.isNull(_cursorIndexOfCreatedAt)) null else cursor.getString(_cursorIndexOfCreatedAt))
                        val _tmpAccountId: String? = if (cursor.isNull(_cursorIndexOfAccountId)) null else cursor.getString(_cursorIndexOfAccountId)
                        val _tmpContent: String? = if (cursor.isNull(_cursorIndexOfContent)) null else cursor.getString(_cursorIndexOfContent)
                        val _tmpVisibility: String? = if (cursor.isNull(_cursorIndexOfVisibility)) null else cursor.getString(_cursorIndexOfVisibility)
                        val _tmpSensitive: Boolean = cursor.getInt(_cursorIndexOfSensitive) != 0
                        val _tmpSpoilerText: String? = if (cursor.isNull(_cursorIndexOfSpoilerText)) null else cursor.getString(_cursorIndexOfSpoilerText)
                        val _tmpMentions = Converters.stringToMentions(
                                if (cursor.isNull(_cursorIndexOfMentions)) null else cursor.getString(_cursorIndexOfMentions))
                        val _tmpEmojis = Converters.stringToEmojis(
                                if (cursor.isNull(_cursorIndexOfEmojis)) null else cursor.getString(_cursorIndexOfEmojis))
                        val _tmpReblogsCount: Int = cursor.getInt(_cursorIndexOfReblogsCount)
                        val _tmpFavouritesCount: Int = cursor.getInt(_cursorIndexOfFavouritesCount)
                        val _tmpRepliesCount: Int = cursor.getInt(_cursorIndexOfRepliesCount)
                        val _tmpUrl: String? = if (cursor.isNull(_cursorIndexOfUrl)) null else cursor.getString(_cursorIndexOfUrl)
                        val _tmpInReplyToId: String? = if (cursor.isNull(_cursorIndexOfInReplyToId)) null else cursor.getString(_cursorIndexOfInReplyToId)
                        val _tmpInReplyToAccount: String? = if (cursor.isNull(_cursorIndexOfInReplyToAccount)) null else cursor.getString(_cursorIndexOfInReplyToAccount)
                        val _tmpReblog: String? = if (cursor.isNull(_cursorIndexOfReblog)) null else cursor.getString(_cursorIndexOfReblog)
                        val _tmpLanguage: String? = if (cursor.isNull(_cursorIndexOfLanguage)) null else cursor.getString(_cursorIndexOfLanguage)
                        val _tmpText: String? = if (cursor.isNull(_cursorIndexOfText)) null else cursor.getString(_cursorIndexOfText)
                        // The poll is rebuilt from its nine columns and is null when all of them
                        // are NULL.
                        val _tmpPoll: MastodonPoll?
                        if (cursor.isNull(_cursorIndexOfId1) && cursor.isNull(_cursorIndexOfExpiresAt)
                                && cursor.isNull(_cursorIndexOfExpired) && cursor.isNull(_cursorIndexOfMultiple)
                                && cursor.isNull(_cursorIndexOfVotesCount) && cursor.isNull(_cursorIndexOfVotersCount)
                                && cursor.isNull(_cursorIndexOfVoted) && cursor.isNull(_cursorIndexOfOptions)
                                && cursor.isNull(_cursorIndexOfEmojis1)) {
                            _tmpPoll = null
                        } else {
                            val _tmpPollId: String? = if (cursor.isNull(_cursorIndexOfId1)) null else cursor.getString(_cursorIndexOfId1)
                            val _tmpExpiresAt: String? = if (cursor.isNull(_cursorIndexOfExpiresAt)) null else cursor.getString(_cursorIndexOfExpiresAt)
                            val _tmpExpired: Boolean = cursor.getInt(_cursorIndexOfExpired) != 0
                            val _tmpMultiple: Boolean = cursor.getInt(_cursorIndexOfMultiple) != 0
                            val _tmpVotesCount: Int = cursor.getInt(_cursorIndexOfVotesCount)
                            val _tmpVotersCount: Int? = if (cursor.isNull(_cursorIndexOfVotersCount)) null else cursor.getInt(_cursorIndexOfVotersCount)
                            val _tmp: Int? = if (cursor.isNull(_cursorIndexOfVoted)) null else cursor.getInt(_cursorIndexOfVoted)
                            val _tmpVoted: Boolean? = _tmp?.let { (it != 0) }
                            val _tmpOptions = Converters.stringToPollOptions(
                                    if (cursor.isNull(_cursorIndexOfOptions)) null else cursor.getString(_cursorIndexOfOptions))
                            val _tmpPollEmojis = Converters.stringToEmojis(
                                    if (cursor.isNull(_cursorIndexOfEmojis1)) null else cursor.getString(_cursorIndexOfEmojis1))
                            _tmpPoll = MastodonPoll(_tmpPollId, _tmpExpiresAt, _tmpExpired, _tmpMultiple, _tmpVotesCount,
                                    _tmpVotersCount, _tmpVoted, _tmpOptions, _tmpPollEmojis)
                        }
                        // The card is rebuilt from its fourteen columns and is null when all of
                        // them are NULL.
                        val _tmpCard: Card?
                        if (cursor.isNull(_cursorIndexOfUrl1) && cursor.isNull(_cursorIndexOfTitle)
                                && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfType)
                                && cursor.isNull(_cursorIndexOfAuthorName) && cursor.isNull(_cursorIndexOfAuthorUrl)
                                && cursor.isNull(_cursorIndexOfProviderName) && cursor.isNull(_cursorIndexOfProviderUrl)
                                && cursor.isNull(_cursorIndexOfHtml) && cursor.isNull(_cursorIndexOfWidth)
                                && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfImage)
                                && cursor.isNull(_cursorIndexOfEmbedUrl) && cursor.isNull(_cursorIndexOfBlurhash)) {
                            _tmpCard = null
                        } else {
                            val _tmpCardUrl: String? = if (cursor.isNull(_cursorIndexOfUrl1)) null else cursor.getString(_cursorIndexOfUrl1)
                            val _tmpTitle: String? = if (cursor.isNull(_cursorIndexOfTitle)) null else cursor.getString(_cursorIndexOfTitle)
                            val _tmpDescription: String? = if (cursor.isNull(_cursorIndexOfDescription)) null else cursor.getString(_cursorIndexOfDescription)
                            val _tmpType: String? = if (cursor.isNull(_cursorIndexOfType)) null else cursor.getString(_cursorIndexOfType)
                            val _tmpAuthorName: String? = if (cursor.isNull(_cursorIndexOfAuthorName)) null else cursor.getString(_cursorIndexOfAuthorName)
                            val _tmpAuthorUrl: String? = if (cursor.isNull(_cursorIndexOfAuthorUrl)) null else cursor.getString(_cursorIndexOfAuthorUrl)
                            val _tmpProviderName: String? = if (cursor.isNull(_cursorIndexOfProviderName)) null else cursor.getString(_cursorIndexOfProviderName)
                            val _tmpProviderUrl: String? = if (cursor.isNull(_cursorIndexOfProviderUrl)) null else cursor.getString(_cursorIndexOfProviderUrl)
                            val _tmpHtml: String? = if (cursor.isNull(_cursorIndexOfHtml)) null else cursor.getString(_cursorIndexOfHtml)
                            val _tmpWidth: Int? = if (cursor.isNull(_cursorIndexOfWidth)) null else cursor.getInt(_cursorIndexOfWidth)
                            val _tmpHeight: Int? = if (cursor.isNull(_cursorIndexOfHeight)) null else cursor.getInt(_cursorIndexOfHeight)
                            val _tmpImage: String? = if (cursor.isNull(_cursorIndexOfImage)) null else cursor.getString(_cursorIndexOfImage)
                            val _tmpEmbedUrl: String? = if (cursor.isNull(_cursorIndexOfEmbedUrl)) null else cursor.getString(_cursorIndexOfEmbedUrl)
                            val _tmpBlurhash: String? = if (cursor.isNull(_cursorIndexOfBlurhash)) null else cursor.getString(_cursorIndexOfBlurhash)
                            _tmpCard = Card(_tmpCardUrl, _tmpTitle, _tmpDescription, _tmpType, _tmpAuthorName, _tmpAuthorUrl,
                                    _tmpProviderName, _tmpProviderUrl, _tmpHtml, _tmpWidth, _tmpHeight, _tmpImage,
                                    _tmpEmbedUrl, _tmpBlurhash)
                        }
                        // The constructor order again puts reblog, poll and card before language
                        // and text.
                        _tmpStatus = MastodonStatus(_tmpId, _tmpUri, _tmpCreatedAt, _tmpAccountId, _tmpContent,
                                _tmpVisibility, _tmpSensitive, _tmpSpoilerText, _tmpMentions, _tmpEmojis, _tmpReblogsCount,
                                _tmpFavouritesCount, _tmpRepliesCount, _tmpUrl, _tmpInReplyToId, _tmpInReplyToAccount,
                                _tmpReblog, _tmpPoll, _tmpCard, _tmpLanguage, _tmpText)
                    }
                    // The list relations come from the pre-filled maps and are empty when nothing
                    // was stored for the status.
                    val _tmpAncestors: ArrayList<StatusWithAccount> =
                            _collectionAncestors.get(cursor.getString(_cursorIndexOfId)) ?: ArrayList()
                    val _tmpDescendants: ArrayList<StatusWithAccount> =
                            _collectionDescendants.get(cursor.getString(_cursorIndexOfId)) ?: ArrayList()
                    val _tmpAttachmentsCollection: ArrayList<StatusAttachment> =
                            _collectionAttachments.get(cursor.getString(_cursorIndexOfId)) ?: ArrayList()
                    val _tmpMastodonStatusTagsCollection: ArrayList<MastodonStatusTag> =
                            _collectionStatusTags.get(cursor.getString(_cursorIndexOfId)) ?: ArrayList()
                    // The account is null when no account row matched this account_id.
                    val _tmpAccount: AccountComposed? = _collectionAccount.get(cursor.getString(_cursorIndexOfAccountId))
                    // A reblog is resolved only for rows that carry a reblog id.
                    val _tmpReblogStatus: StatusWithAccount?
                    if (!cursor.isNull(_cursorIndexOfReblog)) {
                        _tmpReblogStatus = _collectionReblog.get(cursor.getString(_cursorIndexOfReblog))
                    } else {
                        _tmpReblogStatus = null
                    }
                    // Same composition as in the non-reply pager: one StatusComposed per row, in
                    // the page's created_at order.
                    _item = StatusComposed(_tmpStatus, _tmpAncestors, _tmpDescendants, _tmpAttachmentsCollection,
                            _tmpMastodonStatusTagsCollection, _tmpAccount, _tmpReblogStatus)
                    _result.add(_item)
                }
                return _result
            }
        }
    }

    /**
     * Emits the account with this id joined with its profile fields, and emits again each time
     * mastodon_accounts or mastodon_account_fields changes. Each emission runs the callable inside
     * a transaction, so the account row and its fields are read from one consistent state. The
     * flow emits null when no account has this id.
     */
    public override fun getAccountById(id: String): Flow<AccountComposed?> {
        val _sql: String = "SELECT * FROM mastodon_accounts WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // id is non-null, so it is bound straight away, and the bound statement is reused for
        // every emission of the flow.
        _statement.bindString(_argIndex, id)
        // The flag makes createFlow run the callable on Room's transaction executor. The callable
        // also begins its own transaction and marks it successful only after both the account and
        // its fields have been read.
        return CoroutinesRoom.createFlow(__db, true, arrayOf("mastodon_account_fields",
                "mastodon_accounts"), object : Callable<AccountComposed?> {
            // Runs once per emission of the flow. The cursor and the transaction it opens are both
            // closed before it returns.
            public override fun call(): AccountComposed? {
                __db.beginTransaction()
                try {
                    // The account query and the later fields query both run inside the transaction
                    // opened just above.
                    val _cursor: Cursor = DBUtil.query(__db, _statement, true, null)
                    try {
                        // Columns are resolved by name because the query uses SELECT *.
                        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfUsername: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "username")
                        val _cursorIndexOfAcct: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "acct")
                        val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
                        val _cursorIndexOfDisplayName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "display_name")
                        val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "note")
                        val _cursorIndexOfAvatarStatic: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "avatar_static")
                        val _cursorIndexOfHeaderStatic: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "header_static")
                        val _cursorIndexOfLocked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "locked")
                        val _cursorIndexOfDiscoverable: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "discoverable")
                        val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                        val _cursorIndexOfLastStatusAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "last_status_at")
                        val _cursorIndexOfStatusesCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "statuses_count")
                        val _cursorIndexOfFollowersCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "followers_count")
                        val _cursorIndexOfFollowingCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "following_count")
                        val _cursorIndexOfMoved: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "moved")
                        val _cursorIndexOfBot: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bot")
                        val _cursorIndexOfSuspended: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "suspended")
                        val _cursorIndexOfEmojis: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emojis")
                        // Fields are keyed by account id, with empty lists that
                        // __fetchRelationshipmastodonAccountFieldsAsAccountField appends into.
                        // Since every row matches the given id, this map gets at most one key.
                        val _collectionFields: ArrayMap<String, ArrayList<AccountField>> = ArrayMap()
                        while (_cursor.moveToNext()) {
                            val _tmpKey = _cursor.getString(_cursorIndexOfId)
                            if (_collectionFields.get(_tmpKey) == null) {
                                _collectionFields.put(_tmpKey, ArrayList())
                            }
                        }
                        // Rewinds after the key pass, so that moveToFirst below reads the first
                        // row again.
                        _cursor.moveToPosition(-1)
                        // Loads the fields before the account is built, so the list is complete
                        // when it is attached.
                        __fetchRelationshipmastodonAccountFieldsAsAccountField(_collectionFields)
                        // Only the first row becomes the result. An empty cursor makes moveToFirst
                        // return false, and the flow then emits null.
                        val _result: AccountComposed?
                        if (_cursor.moveToFirst()) {
                            // The account is null only when all 19 columns are NULL. A row written
                            // by the account adapter always has locked, discoverable and the
                            // counts set, so it always builds a MastodonAccount.
                            val _tmpAccount: MastodonAccount?
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUsername)
                                    && _cursor.isNull(_cursorIndexOfAcct) &&
                                    _cursor.isNull(_cursorIndexOfUrl)
                                    && _cursor.isNull(_cursorIndexOfDisplayName) &&
                                    _cursor.isNull(_cursorIndexOfNote)
                                    && _cursor.isNull(_cursorIndexOfAvatarStatic) &&
                                    _cursor.isNull(_cursorIndexOfHeaderStatic)
                                    && _cursor.isNull(_cursorIndexOfLocked) &&
                                    _cursor.isNull(_cursorIndexOfDiscoverable)
                                    && _cursor.isNull(_cursorIndexOfCreatedAt) &&
                                    _cursor.isNull(_cursorIndexOfLastStatusAt)
                                    && _cursor.isNull(_cursorIndexOfStatusesCount) &&
                                    _cursor.isNull(_cursorIndexOfFollowersCount)
                                    && _cursor.isNull(_cursorIndexOfFollowingCount) &&
                                    _cursor.isNull(_cursorIndexOfMoved)
                                    && _cursor.isNull(_cursorIndexOfBot) &&
                                    _cursor.isNull(_cursorIndexOfSuspended)
                                    && _cursor.isNull(_cursorIndexOfEmojis)) {
                                _tmpAccount = null
                            } else {
                                val _tmpId: String?
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId)
                                }
                                val _tmpUsername: String?
                                if (_cursor.isNull(_cursorIndexOfUsername)) {
                                    _tmpUsername = null
                                } else {
                                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
                                }
                                val _tmpAcct: String?
                                if (_cursor.isNull(_cursorIndexOfAcct)) {
                                    _tmpAcct = null
                                } else {
                                    _tmpAcct = _cursor.getString(_cursorIndexOfAcct)
                                }
                                val _tmpUrl: String?
                                if (_cursor.isNull(_cursorIndexOfUrl)) {
                                    _tmpUrl = null
                                } else {
                                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                }
                                val _tmpDisplayName: String?
                                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                                    _tmpDisplayName = null
                                } else {
                                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                                }
                                val _tmpNote: String?
                                if (_cursor.isNull(_cursorIndexOfNote)) {
                                    _tmpNote = null
                                } else {
                                    _tmpNote = _cursor.getString(_cursorIndexOfNote)
                                }
                                val _tmpAvatarStatic: String?
                                if (_cursor.isNull(_cursorIndexOfAvatarStatic)) {
                                    _tmpAvatarStatic = null
                                } else {
                                    _tmpAvatarStatic = _cursor.getString(_cursorIndexOfAvatarStatic)
                                }
                                val _tmpHeaderStatic: String?
                                if (_cursor.isNull(_cursorIndexOfHeaderStatic)) {
                                    _tmpHeaderStatic = null
                                } else {
                                    _tmpHeaderStatic = _cursor.getString(_cursorIndexOfHeaderStatic)
                                }
                                // locked and discoverable are non-null and are read with getInt;
                                // any non-zero value is true.
                                val _tmpLocked: Boolean
                                val _tmp: Int
                                _tmp = _cursor.getInt(_cursorIndexOfLocked)
                                _tmpLocked = _tmp != 0
                                val _tmpDiscoverable: Boolean
                                val _tmp_1: Int
                                _tmp_1 = _cursor.getInt(_cursorIndexOfDiscoverable)
                                _tmpDiscoverable = _tmp_1 != 0
                                // created_at is parsed with OffsetDateTime.parse, matching the
                                // ISO_OFFSET_DATE_TIME text the account adapter writes. Text that
                                // does not parse is caught and becomes null instead of failing the
                                // emission.
                                val _tmpCreatedAt: OffsetDateTime?
                                val _tmpStr: String?
                                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                    _tmpStr = null
                                } else {
                                    _tmpStr = _cursor.getString(_cursorIndexOfCreatedAt)
                                }
                                if (_tmpStr != null) {
                                    _tmpCreatedAt = try {
                                        OffsetDateTime.parse(_tmpStr)
                                    } catch (_e: Exception) {
                                        null
                                    }
                                } else {
                                    _tmpCreatedAt = null
                                }
                                // last_status_at follows the same parse-or-null rule as
                                // created_at.
                                val _tmpLastStatusAt: OffsetDateTime?
                                val _tmpStr_1: String?
                                if (_cursor.isNull(_cursorIndexOfLastStatusAt)) {
                                    _tmpStr_1 = null
                                } else {
                                    _tmpStr_1 = _cursor.getString(_cursorIndexOfLastStatusAt)
                                }
                                if (_tmpStr_1 != null) {
                                    _tmpLastStatusAt = try {
                                        OffsetDateTime.parse(_tmpStr_1)
                                    } catch (_e: Exception) {
                                        null
                                    }
                                } else {
                                    _tmpLastStatusAt = null
                                }
                                // The counts are non-null in the entity and are read with getInt.
                                val _tmpStatusesCount: Int
                                _tmpStatusesCount = _cursor.getInt(_cursorIndexOfStatusesCount)
                                val _tmpFollowersCount: Int
                                _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount)
                                val _tmpFollowingCount: Int
                                _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount)
                                // moved is read with getLong, matching the 64-bit bind on insert,
                                // and stays null for a NULL cell.
                                val _tmpMoved: Long?
                                if (_cursor.isNull(_cursorIndexOfMoved)) {
                                    _tmpMoved = null
                                } else {
                                    _tmpMoved = _cursor.getLong(_cursorIndexOfMoved)
                                }
                                // bot is restored in three states: NULL gives null, 0 gives false,
                                // and anything else gives true.
                                val _tmpBot: Boolean?
                                val _tmp_2: Int?
                                if (_cursor.isNull(_cursorIndexOfBot)) {
                                    _tmp_2 = null
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfBot)
                                }
                                _tmpBot = _tmp_2?.let{ (it != 0) }
                                // suspended uses the same three-state read as bot.
                                val _tmpSuspended: Boolean?
                                val _tmp_3: Int?
                                if (_cursor.isNull(_cursorIndexOfSuspended)) {
                                    _tmp_3 = null
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfSuspended)
                                }
                                _tmpSuspended = _tmp_3?.let{ (it != 0) }
                                val _tmpEmojis: Array<Emoji>
                                val _tmp_4: String?
                                if (_cursor.isNull(_cursorIndexOfEmojis)) {
                                    _tmp_4 = null
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfEmojis)
                                }
                                // The emoji column holds a JSON array of per-emoji JSON strings
                                val _emojiList: ArrayList<Emoji> = ArrayList()
                                // A JSONException ends the loop and is logged with the tag
                                // Converter. Emojis decoded before it stay in the list, and each
                                // element is decoded by a new Gson instance built from
                                // GsonBuilder.
                                try {
                                    val _array = JSONArray(_tmp_4)
                                    val _length = _array.length()
                                    for (_i in 0 until _length) {
                                        val _obj: String = _array.getString(_i)
                                        _emojiList.add(GsonBuilder().create().fromJson(_obj, Emoji::class.java))
                                    }
                                } catch (_e: JSONException) {
                                    Log.d("Converter", _e.message.toString())
                                }
                                // The list becomes the Array<Emoji> the entity expects. It is
                                // empty when the column held [] or when parsing failed on the
                                // first element.
                                _tmpEmojis = _emojiList.toTypedArray()
                                _tmpAccount = MastodonAccount(_tmpId, _tmpUsername, _tmpAcct, _tmpUrl,
                                        _tmpDisplayName, _tmpNote, _tmpAvatarStatic, _tmpHeaderStatic, _tmpLocked,
                                        _tmpDiscoverable, _tmpCreatedAt, _tmpLastStatusAt, _tmpStatusesCount,
                                        _tmpFollowersCount, _tmpFollowingCount, _tmpMoved, _tmpBot, _tmpSuspended,
                                        _tmpEmojis)
                            }
                            // Fields are looked up by the row's id and default to an empty list
                            // when none were stored.
                            val _tmpFields: ArrayList<AccountField>? =
                                    _collectionFields.get(_cursor.getString(_cursorIndexOfId))
                            val _tmpFieldsCollection: ArrayList<AccountField>
                            if (_tmpFields != null) {
                                _tmpFieldsCollection = _tmpFields
                            } else {
                                _tmpFieldsCollection = ArrayList<AccountField>()
                            }
                            // The account part may be null, while the fields list is always
                            // non-null.
                            _result = AccountComposed(_tmpAccount, _tmpFieldsCollection)
                        } else {
                            _result = null
                        }
                        // Marks the transaction successful only after the result is complete; an
                        // exception before this line makes endTransaction roll back instead.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // The cursor is closed in the inner finally and the transaction ended in
                        // the outer one, so the cursor is always closed before the transaction
                        // ends.
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // The statement stays acquired for the flow's lifetime, because each invalidation
            // reruns the same query. It returns to the pool only when this Callable is finalised,
            // not after each emission.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Fills _map, keyed by account id, with AccountComposed values read from
     * DBMastodonAccountComposed together with their profile fields. Keys with no matching row keep
     * their null value. The method opens no transaction of its own and runs inside whatever
     * context its caller is in.
     */
    fun __fetchRelationshipDBMastodonAccountComposedAsAccountComposed(_map: ArrayMap<String, AccountComposed?>): Unit {
        // An empty key set returns at once, so no query runs when no account ids were gathered.
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound arguments, so larger key sets are fetched in chunks
        if (_map.size > 999) {
            // Worked example for 2500 keys: the loop flushes _tmpInnerMap after 999 keys twice, at
            // 999 and 1998, and the remaining 502 keys are handled after the loop, so three
            // queries run. Only keys are copied, with null values, because the values are results
            // still to be loaded.
            var _tmpInnerMap: ArrayMap<String, AccountComposed?> = ArrayMap(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    // The recursive call takes the single-query path, since the inner map holds
                    // exactly 999 keys.
                    __fetchRelationshipDBMastodonAccountComposedAsAccountComposed(_tmpInnerMap)
                    // The recursive call replaces values inside _tmpInnerMap, not inside _map, so
                    // its results must be copied back with putAll before the inner map is
                    // replaced.
                    _map.putAll(_tmpInnerMap as Map<String, AccountComposed?>)
                    _tmpInnerMap = ArrayMap(999)
                    _tmpIndex = 0
                }
            }
            // Handles the final partial chunk, which is non-empty whenever the size is not a
            // multiple of 999.
            if (_tmpIndex > 0) {
                __fetchRelationshipDBMastodonAccountComposedAsAccountComposed(_tmpInnerMap)
                _map.putAll(_tmpInnerMap as Map<String, AccountComposed?>)
            }
            return
        }
        // Builds SELECT ... WHERE id IN (...) with one placeholder per key via
        // StringUtil.appendPlaceholders. Three keys give IN (?,?,?) and three arguments, bound
        // from index 1.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`username`,`acct`,`url`,`display_name`,`note`,`avatar_static`,`header_static`,`locked`,`discoverable`,`created_at`,`last_status_at`,`statuses_count`,`followers_count`,`following_count`,`moved`,`bot`,`suspended`,`emojis` FROM `DBMastodonAccountComposed` WHERE `id` IN (")
        val _inputSize: Int = __mapKeySet.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // _argCount equals the key count, which is at most 999 here because larger maps took the
        // chunking path.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Keys are bound in key-set order. Result rows are matched back through the id column, not
        // by position, so this order does not affect the outcome.
        for (_item: String? in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // Runs the batch query once; the loops below walk its cursor twice, first to collect field
        // keys and then to build the accounts.
        val _cursor: Cursor = DBUtil.query(__db, _stmt, true, null)
        try {
            // The key column is looked up by name; if it were absent, the method would return with
            // every value left null.
            val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Profile fields for every account in this batch are loaded with one further query
            // before any account is built. They are keyed by column 0, which is id in the SELECT
            // list above.
            val _collectionFields: ArrayMap<String, ArrayList<AccountField>> = ArrayMap()
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(0)
                if (_collectionFields.get(_tmpKey) == null) {
                    _collectionFields.put(_tmpKey, ArrayList())
                }
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshipmastodonAccountFieldsAsAccountField(_collectionFields)
            // The positions are fixed because the SELECT names its 19 columns explicitly, from id
            // at 0 through emojis at 18. Reordering that list requires renumbering these
            // constants.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfUsername: Int = 1
            val _cursorIndexOfAcct: Int = 2
            val _cursorIndexOfUrl: Int = 3
            val _cursorIndexOfDisplayName: Int = 4
            val _cursorIndexOfNote: Int = 5
            val _cursorIndexOfAvatarStatic: Int = 6
            val _cursorIndexOfHeaderStatic: Int = 7
            val _cursorIndexOfLocked: Int = 8
            val _cursorIndexOfDiscoverable: Int = 9
            val _cursorIndexOfCreatedAt: Int = 10
            val _cursorIndexOfLastStatusAt: Int = 11
            val _cursorIndexOfStatusesCount: Int = 12
            val _cursorIndexOfFollowersCount: Int = 13
            val _cursorIndexOfFollowingCount: Int = 14
            val _cursorIndexOfMoved: Int = 15
            val _cursorIndexOfBot: Int = 16
            val _cursorIndexOfSuspended: Int = 17
            val _cursorIndexOfEmojis: Int = 18
            while (_cursor.moveToNext()) {
                val _tmpKey_1 = _cursor.getString(_itemKeyIndex)
                // Rows are used only for keys the caller asked for. A key that appears on several
                // rows is built again each time, and the last row's object stays in the map.
                if (_map.containsKey(_tmpKey_1)) {
                    val _item_1: AccountComposed?
                    val _tmpAccount: MastodonAccount?
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUsername)
                            && _cursor.isNull(_cursorIndexOfAcct) &&
                            _cursor.isNull(_cursorIndexOfUrl)
                            && _cursor.isNull(_cursorIndexOfDisplayName) &&
                            _cursor.isNull(_cursorIndexOfNote)
                            && _cursor.isNull(_cursorIndexOfAvatarStatic) &&
                            _cursor.isNull(_cursorIndexOfHeaderStatic)
                            && _cursor.isNull(_cursorIndexOfLocked) &&
                            _cursor.isNull(_cursorIndexOfDiscoverable)
                            && _cursor.isNull(_cursorIndexOfCreatedAt) &&
                            _cursor.isNull(_cursorIndexOfLastStatusAt)
                            && _cursor.isNull(_cursorIndexOfStatusesCount) &&
                            _cursor.isNull(_cursorIndexOfFollowersCount)
                            && _cursor.isNull(_cursorIndexOfFollowingCount) &&
                            _cursor.isNull(_cursorIndexOfMoved)
                            && _cursor.isNull(_cursorIndexOfBot) &&
                            _cursor.isNull(_cursorIndexOfSuspended)
                            && _cursor.isNull(_cursorIndexOfEmojis)) {
                        _tmpAccount = null
                    } else {
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpUsername: String?
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
                        }
                        val _tmpAcct: String?
                        if (_cursor.isNull(_cursorIndexOfAcct)) {
                            _tmpAcct = null
                        } else {
                            _tmpAcct = _cursor.getString(_cursorIndexOfAcct)
                        }
                        val _tmpUrl: String?
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        }
                        val _tmpDisplayName: String?
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        }
                        val _tmpNote: String?
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote)
                        }
                        val _tmpAvatarStatic: String?
                        if (_cursor.isNull(_cursorIndexOfAvatarStatic)) {
                            _tmpAvatarStatic = null
                        } else {
                            _tmpAvatarStatic = _cursor.getString(_cursorIndexOfAvatarStatic)
                        }
                        val _tmpHeaderStatic: String?
                        if (_cursor.isNull(_cursorIndexOfHeaderStatic)) {
                            _tmpHeaderStatic = null
                        } else {
                            _tmpHeaderStatic = _cursor.getString(_cursorIndexOfHeaderStatic)
                        }
                        // Booleans and counts are read here exactly as in getAccountById, so an
                        // account looks the same whether it is reached directly or through a
                        // status.
                        val _tmpLocked: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfLocked)
                        _tmpLocked = _tmp != 0
                        val _tmpDiscoverable: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDiscoverable)
                        _tmpDiscoverable = _tmp_1 != 0
                        val _tmpCreatedAt: OffsetDateTime?
                        val _tmpStr: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpStr = null
                        } else {
                            _tmpStr = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        if (_tmpStr != null) {
                            // A date that fails to parse becomes null here too, so a bad date on
                            // one account does not abort the page being built.
                            _tmpCreatedAt = try {
                                OffsetDateTime.parse(_tmpStr)
                            } catch (_e: Exception) {
                                null
                            }
                        } else {
                            _tmpCreatedAt = null
                        }
                        val _tmpLastStatusAt: OffsetDateTime?
                        val _tmpStr_1: String?
                        if (_cursor.isNull(_cursorIndexOfLastStatusAt)) {
                            _tmpStr_1 = null
                        } else {
                            _tmpStr_1 = _cursor.getString(_cursorIndexOfLastStatusAt)
                        }
                        if (_tmpStr_1 != null) {
                            _tmpLastStatusAt = try {
                                OffsetDateTime.parse(_tmpStr_1)
                            } catch (_e: Exception) {
                                null
                            }
                        } else {
                            _tmpLastStatusAt = null
                        }
                        val _tmpStatusesCount: Int
                        _tmpStatusesCount = _cursor.getInt(_cursorIndexOfStatusesCount)
                        val _tmpFollowersCount: Int
                        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount)
                        val _tmpFollowingCount: Int
                        _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount)
                        val _tmpMoved: Long?
                        if (_cursor.isNull(_cursorIndexOfMoved)) {
                            _tmpMoved = null
                        } else {
                            _tmpMoved = _cursor.getLong(_cursorIndexOfMoved)
                        }
                        val _tmpBot: Boolean?
                        val _tmp_2: Int?
                        if (_cursor.isNull(_cursorIndexOfBot)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfBot)
                        }
                        _tmpBot = _tmp_2?.let{ (it != 0) }
                        val _tmpSuspended: Boolean?
                        val _tmp_3: Int?
                        if (_cursor.isNull(_cursorIndexOfSuspended)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfSuspended)
                        }
                        _tmpSuspended = _tmp_3?.let{ (it != 0) }
                        val _tmpEmojis: Array<Emoji>
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfEmojis)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfEmojis)
                        }
                        // Emoji text is decoded as in getAccountById: an org.json array of
                        // strings, each turned into an Emoji by Gson, stopping at the first
                        // JSONException.
                        val _emojiList: ArrayList<Emoji> = ArrayList()
                        try {
                            val _array = JSONArray(_tmp_4)
                            val _length = _array.length()
                            for (_i in 0 until _length) {
                                val _obj: String = _array.getString(_i)
                                _emojiList.add(GsonBuilder().create().fromJson(_obj, Emoji::class.java))
                            }
                        } catch (_e: JSONException) {
                            Log.d("Converter", _e.message.toString())
                        }
                        _tmpEmojis = _emojiList.toTypedArray()
                        _tmpAccount = MastodonAccount(_tmpId, _tmpUsername, _tmpAcct, _tmpUrl,
                                _tmpDisplayName, _tmpNote, _tmpAvatarStatic, _tmpHeaderStatic, _tmpLocked,
                                _tmpDiscoverable, _tmpCreatedAt, _tmpLastStatusAt, _tmpStatusesCount,
                                _tmpFollowersCount, _tmpFollowingCount, _tmpMoved, _tmpBot, _tmpSuspended,
                                _tmpEmojis)
                    }
                    // Fields come from the batch map filled above and default to an empty list.
                    val _tmpFields: ArrayList<AccountField>? =
                            _collectionFields.get(_cursor.getString(_cursorIndexOfId))
                    val _tmpFieldsCollection: ArrayList<AccountField>
                    if (_tmpFields != null) {
                        _tmpFieldsCollection = _tmpFields
                    } else {
                        _tmpFieldsCollection = ArrayList<AccountField>()
                    }
                    _item_1 = AccountComposed(_tmpAccount, _tmpFieldsCollection)
                    // put replaces the null the caller placed under this key with the built
                    // account.
                    _map.put(_tmpKey_1, _item_1)
                }
            }
        } finally {
            // Closes the batch cursor on every path, including the early return taken when the key
            // column is missing.
            _cursor.close()
        }
    }

    /**
     * Appends to each list in _map, keyed by parent status id, one StatusWithAccount per link row
     * whose parent_status_id is that key. The query joins mastodon_status_ancestors_ref with
     * DBMastodonStatusWithAccount on child_status_id. It selects the 42 status columns at
     * positions 0 to 41 and the link's parent_status_id at 42, and position 42 routes each row to
     * its list.
     */
    fun __fetchRelationshipmastodonStatusAncestorsRefAsStatusWithAccount(_map: ArrayMap<String, ArrayList<StatusWithAccount>>): Unit {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Values are copied as the same list objects, so the recursive calls append straight
            // into the caller's lists. Unlike the account and reblog helpers, nothing is copied
            // back after each chunk.
            var _tmpInnerMap: ArrayMap<String, ArrayList<StatusWithAccount>> = ArrayMap(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    __fetchRelationshipmastodonStatusAncestorsRefAsStatusWithAccount(_tmpInnerMap)
                    _tmpInnerMap = ArrayMap(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipmastodonStatusAncestorsRefAsStatusWithAccount(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The SELECT list is explicit, which fixes the positions used below. Adding a status
        // column means adding it here and moving parent_status_id away from position 42.
        _stringBuilder.append("SELECT `DBMastodonStatusWithAccount`.`id` AS `id`,`DBMastodonStatusWithAccount`.`uri` AS `uri`,`DBMastodonStatusWithAccount`.`created_at` AS `created_at`,`DBMastodonStatusWithAccount`.`account_id` AS `account_id`,`DBMastodonStatusWithAccount`.`content` AS `content`,`DBMastodonStatusWithAccount`.`visibility` AS `visibility`,`DBMastodonStatusWithAccount`.`sensitive` AS `sensitive`,`DBMastodonStatusWithAccount`.`spoiler_text` AS `spoiler_text`,`DBMastodonStatusWithAccount`.`mentions` AS `mentions`,`DBMastodonStatusWithAccount`.`emojis` AS `emojis`,`DBMastodonStatusWithAccount`.`reblogs_count` AS `reblogs_count`,`DBMastodonStatusWithAccount`.`favourites_count` AS `favourites_count`,`DBMastodonStatusWithAccount`.`replies_count` AS `replies_count`,`DBMastodonStatusWithAccount`.`url` AS `url`,`DBMastodonStatusWithAccount`.`in_reply_to_id` AS `in_reply_to_id`,`DBMastodonStatusWithAccount`.`in_reply_to_account` AS `in_reply_to_account`,`DBMastodonStatusWithAccount`.`reblog` AS `reblog`,`DBMastodonStatusWithAccount`.`language` AS `language`,`DBMastodonStatusWithAccount`.`text` AS `text`,`DBMastodonStatusWithAccount`.`poll_id` AS `poll_id`,`DBMastodonStatusWithAccount`.`poll_expiresAt` AS `poll_expiresAt`,`DBMastodonStatusWithAccount`.`poll_expired` AS `poll_expired`,`DBMastodonStatusWithAccount`.`poll_multiple` AS `poll_multiple`,`DBMastodonStatusWithAccount`.`poll_votesCount` AS `poll_votesCount`,`DBMastodonStatusWithAccount`.`poll_votersCount` AS `poll_votersCount`,`DBMastodonStatusWithAccount`.`poll_voted` AS `poll_voted`,`DBMastodonStatusWithAccount`.`poll_options` AS `poll_options`,`DBMastodonStatusWithAccount`.`poll_emojis` AS `poll_emojis`,`DBMastodonStatusWithAccount`.`card_url` AS `card_url`,`DBMastodonStatusWithAccount`.`card_title` AS `card_title`,`DBMastodonStatusWithAccount`.`card_description` AS `card_description`,`DBMastodonStatusWithAccount`.`card_type` AS `card_type`,`DBMastodonStatusWithAccount`.`card_authorName` AS `card_authorName`,`DBMastodonStatusWithAccount`.`card_authorUrl` AS `card_authorUrl`,`DBMastodonStatusWithAccount`.`card_providerName` AS `card_providerName`,`DBMastodonStatusWithAccount`.`card_providerUrl` AS `card_providerUrl`,`DBMastodonStatusWithAccount`.`card_html` AS `card_html`,`DBMastodonStatusWithAccount`.`card_width` AS `card_width`,`DBMastodonStatusWithAccount`.`card_height` AS `card_height`,`DBMastodonStatusWithAccount`.`card_image` AS `card_image`,`DBMastodonStatusWithAccount`.`card_embedUrl` AS `card_embedUrl`,`DBMastodonStatusWithAccount`.`card_blurhash` AS `card_blurhash`,_junction.`parent_status_id` FROM `mastodon_status_ancestors_ref` AS _junction INNER JOIN `DBMastodonStatusWithAccount` ON (_junction.`child_status_id` = `DBMastodonStatusWithAccount`.`id`) WHERE _junction.`parent_status_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Each parent id is bound once; a parent with several links comes back as several rows.
        for (_item: String? in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor: Cursor = DBUtil.query(__db, _stmt, true, null)
        try {
            // Keys for the nested loads are read by position: account_id at 3 and the linked
            // status's id at 0.
            val _collectionAccount: ArrayMap<String, AccountComposed?> = ArrayMap()
            val _collectionAttachments: ArrayMap<String, ArrayList<StatusAttachment>> = ArrayMap()
            val _collectionStatusTags: ArrayMap<String, ArrayList<MastodonStatusTag>> = ArrayMap()
            while (_cursor.moveToNext()) {
                _collectionAccount.put(_cursor.getString(3), null)
                val _tmpKey = _cursor.getString(0)
                if (_collectionAttachments.get(_tmpKey) == null) {
                    _collectionAttachments.put(_tmpKey, ArrayList())
                }
                val _tmpKey_1 = _cursor.getString(0)
                if (_collectionStatusTags.get(_tmpKey_1) == null) {
                    _collectionStatusTags.put(_tmpKey_1, ArrayList())
                }
            }
            // Rewinds so the second pass sees every joined row again.
            _cursor.moveToPosition(-1)
            // The accounts, attachments and tags of all linked statuses in this batch are loaded
            // before any StatusWithAccount is built.
            __fetchRelationshipDBMastodonAccountComposedAsAccountComposed(_collectionAccount)
            __fetchRelationshipmastodonAttachmentsAsStatusAttachment(_collectionAttachments)
            __fetchRelationshipmastodonStatusTagsAsMastodonStatusTag(_collectionStatusTags)
            while (_cursor.moveToNext()) {
                // A row whose parent id is not in _map is skipped. Rows are appended in cursor
                // order, so a parent with three links gets three entries in that order.
                val _tmpRelation: ArrayList<StatusWithAccount>? = _map.get(_cursor.getString(42))
                if (_tmpRelation != null) {
                    // The inner join requires a non-null id at position 0, so this branch never
                    // matches a joined row and a MastodonStatus is always built.
                    val _tmpStatus: MastodonStatus?
                    if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
                            && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
                            && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
                            && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                            && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
                            && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                            && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27)
                            && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                            && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                            && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)
                            && _cursor.isNull(40) && _cursor.isNull(41)) {
                        _tmpStatus = null
                    } else {
                        val _tmpId: String? = if (_cursor.isNull(0)) null else _cursor.getString(0)
                        val _tmpUri: String? = if (_cursor.isNull(1)) null else _cursor.getString(1)
                        // Positions follow the SELECT list: 2 is created_at, 6 sensitive, 16
                        // reblog, 19 to 27 the poll and 28 to 41 the card.
                        val _tmpCreatedAt: OffsetDateTime? =
                                Converters.stringToOffsetDateTime(if (_cursor.isNull(2)) null else _cursor.getString(2))
                        val _tmpAccountId: String? = if (_cursor.isNull(3)) null else _cursor.getString(3)
                        val _tmpContent: String? = if (_cursor.isNull(4)) null else _cursor.getString(4)
                        val _tmpVisibility: String? = if (_cursor.isNull(5)) null else _cursor.getString(5)
                        val _tmpSensitive: Boolean = _cursor.getInt(6) != 0
                        val _tmpSpoilerText: String? = if (_cursor.isNull(7)) null else _cursor.getString(7)
                        val _tmpMentions = Converters.stringToMentions(if (_cursor.isNull(8)) null else _cursor.getString(8))
                        val _tmpEmojis = Converters.stringToEmojis(if (_cursor.isNull(9)) null else _cursor.getString(9))
                        val _tmpReblogsCount: Int = _cursor.getInt(10)
                        val _tmpFavouritesCount: Int = _cursor.getInt(11)
                        val _tmpRepliesCount: Int = _cursor.getInt(12)
                        val _tmpUrl: String? = if (_cursor.isNull(13)) null else _cursor.getString(13)
                        val _tmpInReplyToId: String? = if (_cursor.isNull(14)) null else _cursor.getString(14)
                        val _tmpInReplyToAccount: String? = if (_cursor.isNull(15)) null else _cursor.getString(15)
                        val _tmpReblog: String? = if (_cursor.isNull(16)) null else _cursor.getString(16)
                        val _tmpLanguage: String? = if (_cursor.isNull(17)) null else _cursor.getString(17)
                        val _tmpText: String? = if (_cursor.isNull(18)) null else _cursor.getString(18)
                        // The poll is null only when positions 19 to 27 are all NULL.
                        val _tmpPoll: MastodonPoll?
                        if (_cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22)
                                && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26)
                                && _cursor.isNull(27)) {
                            _tmpPoll = null
                        } else {
                            val _tmpPollId: String? = if (_cursor.isNull(19)) null else _cursor.getString(19)
                            val _tmpExpiresAt: String? = if (_cursor.isNull(20)) null else _cursor.getString(20)
                            val _tmpExpired: Boolean = _cursor.getInt(21) != 0
                            val _tmpMultiple: Boolean = _cursor.getInt(22) != 0
                            val _tmpVotesCount: Int = _cursor.getInt(23)
                            val _tmpVotersCount: Int? = if (_cursor.isNull(24)) null else _cursor.getInt(24)
                            val _tmp: Int? = if (_cursor.isNull(25)) null else _cursor.getInt(25)
                            val _tmpVoted: Boolean? = _tmp?.let { (it != 0) }
                            val _tmpOptions = Converters.stringToPollOptions(if (_cursor.isNull(26)) null else _cursor.getString(26))
                            val _tmpPollEmojis = Converters.stringToEmojis(if (_cursor.isNull(27)) null else _cursor.getString(27))
                            _tmpPoll = MastodonPoll(_tmpPollId, _tmpExpiresAt, _tmpExpired, _tmpMultiple, _tmpVotesCount,
                                    _tmpVotersCount, _tmpVoted, _tmpOptions, _tmpPollEmojis)
                        }
                        // The card is null only when positions 28 to 41 are all NULL.
                        val _tmpCard: Card?
                        if (_cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                                && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                                && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)
                                && _cursor.isNull(40) && _cursor.isNull(41)) {
                            _tmpCard = null
                        } else {
                            val _tmpCardUrl: String? = if (_cursor.isNull(28)) null else _cursor.getString(28)
                            val _tmpTitle: String? = if (_cursor.isNull(29)) null else _cursor.getString(29)
                            val _tmpDescription: String? = if (_cursor.isNull(30)) null else _cursor.getString(30)
                            val _tmpType: String? = if (_cursor.isNull(31)) null else _cursor.getString(31)
                            val _tmpAuthorName: String? = if (_cursor.isNull(32)) null else _cursor.getString(32)
                            val _tmpAuthorUrl: String? = if (_cursor.isNull(33)) null else _cursor.getString(33)
                            val _tmpProviderName: String? = if (_cursor.isNull(34)) null else _cursor.getString(34)
                            val _tmpProviderUrl: String? = if (_cursor.isNull(35)) null else _cursor.getString(35)
                            val _tmpHtml: String? = if (_cursor.isNull(36)) null else _cursor.getString(36)
                            val _tmpWidth: Int? = if (_cursor.isNull(37)) null else _cursor.getInt(37)
                            val _tmpHeight: Int? = if (_cursor.isNull(38)) null else _cursor.getInt(38)
                            val _tmpImage: String? = if (_cursor.isNull(39)) null else _cursor.getString(39)
                            val _tmpEmbedUrl: String? = if (_cursor.isNull(40)) null else _cursor.getString(40)
                            val _tmpBlurhash: String? = if (_cursor.isNull(41)) null else _cursor.getString(41)
                            _tmpCard = Card(_tmpCardUrl, _tmpTitle, _tmpDescription, _tmpType, _tmpAuthorName, _tmpAuthorUrl,
                                    _tmpProviderName, _tmpProviderUrl, _tmpHtml, _tmpWidth, _tmpHeight, _tmpImage,
                                    _tmpEmbedUrl, _tmpBlurhash)
                        }
                        // The reblog id at position 16 stays a plain string, so linked statuses
                        // carry no resolved reblog.
                        _tmpStatus = MastodonStatus(_tmpId, _tmpUri, _tmpCreatedAt, _tmpAccountId, _tmpContent,
                                _tmpVisibility, _tmpSensitive, _tmpSpoilerText, _tmpMentions, _tmpEmojis, _tmpReblogsCount,
                                _tmpFavouritesCount, _tmpRepliesCount, _tmpUrl, _tmpInReplyToId, _tmpInReplyToAccount,
                                _tmpReblog, _tmpPoll, _tmpCard, _tmpLanguage, _tmpText)
                    }
                    // The account comes from the batch map filled above, and is null when no
                    // account row matched.
                    val _tmpAccount: AccountComposed? = _collectionAccount.get(_cursor.getString(3))
                    val _tmpAttachments: ArrayList<StatusAttachment> =
                            _collectionAttachments.get(_cursor.getString(0)) ?: ArrayList()
                    val _tmpStatusTags: ArrayList<MastodonStatusTag> =
                            _collectionStatusTags.get(_cursor.getString(0)) ?: ArrayList()
                    // Appends to the caller's list, which is the same object that StatusComposed
                    // will hold.
                    _tmpRelation.add(StatusWithAccount(_tmpStatus, _tmpAccount, _tmpAttachments, _tmpStatusTags))
                }
            }
        } finally {
            // Closes the cursor whether or not building a row threw.
            _cursor.close()
        }
    }

    /**
     * Mirrors the ancestors helper but reads mastodon_status_descendants_ref. Only the link table
     * differs, so the two helpers have to change together.
     */
    fun __fetchRelationshipmastodonStatusDescendantsRefAsStatusWithAccount(_map: ArrayMap<String, ArrayList<StatusWithAccount>>): Unit {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Chunks above 999 keys share the caller's list objects, so each chunk's results land
        // directly in the caller's lists.
        if (_map.size > 999) {
            var _tmpInnerMap: ArrayMap<String, ArrayList<StatusWithAccount>> = ArrayMap(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    __fetchRelationshipmastodonStatusDescendantsRefAsStatusWithAccount(_tmpInnerMap)
                    _tmpInnerMap = ArrayMap(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipmastodonStatusDescendantsRefAsStatusWithAccount(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Uses the same explicit column list as the ancestors query, with parent_status_id
        // appended at position 42.
        _stringBuilder.append("SELECT `DBMastodonStatusWithAccount`.`id` AS `id`,`DBMastodonStatusWithAccount`.`uri` AS `uri`,`DBMastodonStatusWithAccount`.`created_at` AS `created_at`,`DBMastodonStatusWithAccount`.`account_id` AS `account_id`,`DBMastodonStatusWithAccount`.`content` AS `content`,`DBMastodonStatusWithAccount`.`visibility` AS `visibility`,`DBMastodonStatusWithAccount`.`sensitive` AS `sensitive`,`DBMastodonStatusWithAccount`.`spoiler_text` AS `spoiler_text`,`DBMastodonStatusWithAccount`.`mentions` AS `mentions`,`DBMastodonStatusWithAccount`.`emojis` AS `emojis`,`DBMastodonStatusWithAccount`.`reblogs_count` AS `reblogs_count`,`DBMastodonStatusWithAccount`.`favourites_count` AS `favourites_count`,`DBMastodonStatusWithAccount`.`replies_count` AS `replies_count`,`DBMastodonStatusWithAccount`.`url` AS `url`,`DBMastodonStatusWithAccount`.`in_reply_to_id` AS `in_reply_to_id`,`DBMastodonStatusWithAccount`.`in_reply_to_account` AS `in_reply_to_account`,`DBMastodonStatusWithAccount`.`reblog` AS `reblog`,`DBMastodonStatusWithAccount`.`language` AS `language`,`DBMastodonStatusWithAccount`.`text` AS `text`,`DBMastodonStatusWithAccount`.`poll_id` AS `poll_id`,`DBMastodonStatusWithAccount`.`poll_expiresAt` AS `poll_expiresAt`,`DBMastodonStatusWithAccount`.`poll_expired` AS `poll_expired`,`DBMastodonStatusWithAccount`.`poll_multiple` AS `poll_multiple`,`DBMastodonStatusWithAccount`.`poll_votesCount` AS `poll_votesCount`,`DBMastodonStatusWithAccount`.`poll_votersCount` AS `poll_votersCount`,`DBMastodonStatusWithAccount`.`poll_voted` AS `poll_voted`,`DBMastodonStatusWithAccount`.`poll_options` AS `poll_options`,`DBMastodonStatusWithAccount`.`poll_emojis` AS `poll_emojis`,`DBMastodonStatusWithAccount`.`card_url` AS `card_url`,`DBMastodonStatusWithAccount`.`card_title` AS `card_title`,`DBMastodonStatusWithAccount`.`card_description` AS `card_description`,`DBMastodonStatusWithAccount`.`card_type` AS `card_type`,`DBMastodonStatusWithAccount`.`card_authorName` AS `card_authorName`,`DBMastodonStatusWithAccount`.`card_authorUrl` AS `card_authorUrl`,`DBMastodonStatusWithAccount`.`card_providerName` AS `card_providerName`,`DBMastodonStatusWithAccount`.`card_providerUrl` AS `card_providerUrl`,`DBMastodonStatusWithAccount`.`card_html` AS `card_html`,`DBMastodonStatusWithAccount`.`card_width` AS `card_width`,`DBMastodonStatusWithAccount`.`card_height` AS `card_height`,`DBMastodonStatusWithAccount`.`card_image` AS `card_image`,`DBMastodonStatusWithAccount`.`card_embedUrl` AS `card_embedUrl`,`DBMastodonStatusWithAccount`.`card_blurhash` AS `card_blurhash`,_junction.`parent_status_id` FROM `mastodon_status_descendants_ref` AS _junction INNER JOIN `DBMastodonStatusWithAccount` ON (_junction.`child_status_id` = `DBMastodonStatusWithAccount`.`id`) WHERE _junction.`parent_status_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String? in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // Runs one query for all parents in this chunk.
        val _cursor: Cursor = DBUtil.query(__db, _stmt, true, null)
        try {
            val _collectionAccount: ArrayMap<String, AccountComposed?> = ArrayMap()
            val _collectionAttachments: ArrayMap<String, ArrayList<StatusAttachment>> = ArrayMap()
            val _collectionStatusTags: ArrayMap<String, ArrayList<MastodonStatusTag>> = ArrayMap()
            // Collects the account id at position 3 and the status id at position 0 of each linked
            // status, for the nested loads.
            while (_cursor.moveToNext()) {
                _collectionAccount.put(_cursor.getString(3), null)
                val _tmpKey = _cursor.getString(0)
                if (_collectionAttachments.get(_tmpKey) == null) {
                    _collectionAttachments.put(_tmpKey, ArrayList())
                }
                val _tmpKey_1 = _cursor.getString(0)
                if (_collectionStatusTags.get(_tmpKey_1) == null) {
                    _collectionStatusTags.put(_tmpKey_1, ArrayList())
                }
            }
            // Rewinds before the building pass.
            _cursor.moveToPosition(-1)
            // Runs the nested loads for the linked statuses, each batched over its own key set.
            __fetchRelationshipDBMastodonAccountComposedAsAccountComposed(_collectionAccount)
            __fetchRelationshipmastodonAttachmentsAsStatusAttachment(_collectionAttachments)
            __fetchRelationshipmastodonStatusTagsAsMastodonStatusTag(_collectionStatusTags)
            while (_cursor.moveToNext()) {
                // Rows are routed to lists by the parent id at position 42. A parent with no
                // descendant links keeps its empty list.
                val _tmpRelation: ArrayList<StatusWithAccount>? = _map.get(_cursor.getString(42))
                if (_tmpRelation != null) {
                    // The join guarantees a non-null id at position 0, so every routed row builds
                    // a MastodonStatus.
                    val _tmpStatus: MastodonStatus?
                    if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
                            && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
                            && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
                            && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                            && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
                            && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                            && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27)
                            && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                            && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                            && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)
                            && _cursor.isNull(40) && _cursor.isNull(41)) {
                        _tmpStatus = null
                    } else {
                        val _tmpId: String? = if (_cursor.isNull(0)) null else _cursor.getString(0)
                        val _tmpUri: String? = if (_cursor.isNull(1)) null else _cursor.getString(1)
                        // The date, mentions and emojis go through the same Converters functions
                        // as in the other readers.
                        val _tmpCreatedAt: OffsetDateTime? =
                                Converters.stringToOffsetDateTime(if (_cursor.isNull(2)) null else _cursor.getString(2))
                        val _tmpAccountId: String? = if (_cursor.isNull(3)) null else _cursor.getString(3)
                        val _tmpContent: String? = if (_cursor.isNull(4)) null else _cursor.getString(4)
                        val _tmpVisibility: String? = if (_cursor.isNull(5)) null else _cursor.getString(5)
                        val _tmpSensitive: Boolean = _cursor.getInt(6) != 0
                        val _tmpSpoilerText: String? = if (_cursor.isNull(7)) null else _cursor.getString(7)
                        val _tmpMentions = Converters.stringToMentions(if (_cursor.isNull(8)) null else _cursor.getString(8))
                        val _tmpEmojis = Converters.stringToEmojis(if (_cursor.isNull(9)) null else _cursor.getString(9))
                        val _tmpReblogsCount: Int = _cursor.getInt(10)
                        val _tmpFavouritesCount: Int = _cursor.getInt(11)
                        val _tmpRepliesCount: Int = _cursor.getInt(12)
                        val _tmpUrl: String? = if (_cursor.isNull(13)) null else _cursor.getString(13)
                        val _tmpInReplyToId: String? = if (_cursor.isNull(14)) null else _cursor.getString(14)
                        val _tmpInReplyToAccount: String? = if (_cursor.isNull(15)) null else _cursor.getString(15)
                        val _tmpReblog: String? = if (_cursor.isNull(16)) null else _cursor.getString(16)
                        val _tmpLanguage: String? = if (_cursor.isNull(17)) null else _cursor.getString(17)
                        val _tmpText: String? = if (_cursor.isNull(18)) null else _cursor.getString(18)
                        // Poll presence is decided by positions 19 to 27.
                        val _tmpPoll: MastodonPoll?
                        if (_cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22)
                                && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26)
                                && _cursor.isNull(27)) {
                            _tmpPoll = null
                        } else {
                            val _tmpPollId: String? = if (_cursor.isNull(19)) null else _cursor.getString(19)
                            val _tmpExpiresAt: String? = if (_cursor.isNull(20)) null else _cursor.getString(20)
                            val _tmpExpired: Boolean = _cursor.getInt(21) != 0
                            val _tmpMultiple: Boolean = _cursor.getInt(22) != 0
                            val _tmpVotesCount: Int = _cursor.getInt(23)
                            val _tmpVotersCount: Int? = if (_cursor.isNull(24)) null else _cursor.getInt(24)
                            val _tmp: Int? = if (_cursor.isNull(25)) null else _cursor.getInt(25)
                            val _tmpVoted: Boolean? = _tmp?.let { (it != 0) }
                            val _tmpOptions = Converters.stringToPollOptions(if (_cursor.isNull(26)) null else _cursor.getString(26))
                            val _tmpPollEmojis = Converters.stringToEmojis(if (_cursor.isNull(27)) null else _cursor.getString(27))
                            _tmpPoll = MastodonPoll(_tmpPollId, _tmpExpiresAt, _tmpExpired, _tmpMultiple, _tmpVotesCount,
                                    _tmpVotersCount, _tmpVoted, _tmpOptions, _tmpPollEmojis)
                        }
                        // Card presence is decided by positions 28 to 41.
                        val _tmpCard: Card?
                        if (_cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                                && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                                && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)
                                && _cursor.isNull(40) && _cursor.isNull(41)) {
                            _tmpCard = null
                        } else {
                            val _tmpCardUrl: String? = if (_cursor.isNull(28)) null else _cursor.getString(28)
                            val _tmpTitle: String? = if (_cursor.isNull(29)) null else _cursor.getString(29)
                            val _tmpDescription: String? = if (_cursor.isNull(30)) null else _cursor.getString(30)
                            val _tmpType: String? = if (_cursor.isNull(31)) null else _cursor.getString(31)
                            val _tmpAuthorName: String? = if (_cursor.isNull(32)) null else _cursor.getString(32)
                            val _tmpAuthorUrl: String? = if (_cursor.isNull(33)) null else _cursor.getString(33)
                            val _tmpProviderName: String? = if (_cursor.isNull(34)) null else _cursor.getString(34)
                            val _tmpProviderUrl: String? = if (_cursor.isNull(35)) null else _cursor.getString(35)
                            val _tmpHtml: String? = if (_cursor.isNull(36)) null else _cursor.getString(36)
                            val _tmpWidth: Int? = if (_cursor.isNull(37)) null else _cursor.getInt(37)
                            val _tmpHeight: Int? = if (_cursor.isNull(38)) null else _cursor.getInt(38)
                            val _tmpImage: String? = if (_cursor.isNull(39)) null else _cursor.getString(39)
                            val _tmpEmbedUrl: String? = if (_cursor.isNull(40)) null else _cursor.getString(40)
                            val _tmpBlurhash: String? = if (_cursor.isNull(41)) null else _cursor.getString(41)
                            _tmpCard = Card(_tmpCardUrl, _tmpTitle, _tmpDescription, _tmpType, _tmpAuthorName, _tmpAuthorUrl,
                                    _tmpProviderName, _tmpProviderUrl, _tmpHtml, _tmpWidth, _tmpHeight, _tmpImage,
                                    _tmpEmbedUrl, _tmpBlurhash)
                        }
                        _tmpStatus = MastodonStatus(_tmpId, _tmpUri, _tmpCreatedAt, _tmpAccountId, _tmpContent,
                                _tmpVisibility, _tmpSensitive, _tmpSpoilerText, _tmpMentions, _tmpEmojis, _tmpReblogsCount,
                                _tmpFavouritesCount, _tmpRepliesCount, _tmpUrl, _tmpInReplyToId, _tmpInReplyToAccount,
                                _tmpReblog, _tmpPoll, _tmpCard, _tmpLanguage, _tmpText)
                    }
                    // The account comes from the nested batch and is null when missing.
                    val _tmpAccount: AccountComposed? = _collectionAccount.get(_cursor.getString(3))
                    val _tmpAttachments: ArrayList<StatusAttachment> =
                            _collectionAttachments.get(_cursor.getString(0)) ?: ArrayList()
                    val _tmpStatusTags: ArrayList<MastodonStatusTag> =
                            _collectionStatusTags.get(_cursor.getString(0)) ?: ArrayList()
                    // Adds the linked status to its parent's list.
                    _tmpRelation.add(StatusWithAccount(_tmpStatus, _tmpAccount, _tmpAttachments, _tmpStatusTags))
                }
            }
        } finally {
            // Closes the cursor on every path.
            _cursor.close()
        }
    }

    /**
     * Replaces each null value in _map, keyed by status id, with that status read from
     * DBMastodonStatusWithAccount together with its account, attachments and tags. Ids with no row
     * keep null. The loaded status's own reblog id is not followed, so resolution goes only one
     * level deep.
     */
    fun __fetchRelationshipDBMastodonStatusWithAccountAsStatusWithAccount(_map: ArrayMap<String, StatusWithAccount?>): Unit {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Chunks like the account helper: each chunk gets fresh null values, and its results are
        // copied back into _map with putAll.
        if (_map.size > 999) {
            var _tmpInnerMap: ArrayMap<String, StatusWithAccount?> = ArrayMap(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    __fetchRelationshipDBMastodonStatusWithAccountAsStatusWithAccount(_tmpInnerMap)
                    // Without this putAll, the statuses loaded for the chunk would be lost when
                    // _tmpInnerMap is replaced on the next line.
                    _map.putAll(_tmpInnerMap as Map<String, StatusWithAccount?>)
                    _tmpInnerMap = ArrayMap(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipDBMastodonStatusWithAccountAsStatusWithAccount(_tmpInnerMap)
                _map.putAll(_tmpInnerMap as Map<String, StatusWithAccount?>)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Explicitly selects the 42 status columns, so id sits at 0 and account_id at 3.
        _stringBuilder.append("SELECT `id`,`uri`,`created_at`,`account_id`,`content`,`visibility`,`sensitive`,`spoiler_text`,`mentions`,`emojis`,`reblogs_count`,`favourites_count`,`replies_count`,`url`,`in_reply_to_id`,`in_reply_to_account`,`reblog`,`language`,`text`,`poll_id`,`poll_expiresAt`,`poll_expired`,`poll_multiple`,`poll_votesCount`,`poll_votersCount`,`poll_voted`,`poll_options`,`poll_emojis`,`card_url`,`card_title`,`card_description`,`card_type`,`card_authorName`,`card_authorUrl`,`card_providerName`,`card_providerUrl`,`card_html`,`card_width`,`card_height`,`card_image`,`card_embedUrl`,`card_blurhash` FROM `DBMastodonStatusWithAccount` WHERE `id` IN (")
        val _inputSize: Int = __mapKeySet.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // There is one argument per reblog id, never more than 999 on this path.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String? in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // Runs one query for all reblog ids in this chunk.
        val _cursor: Cursor = DBUtil.query(__db, _stmt, true, null)
        try {
            // id is at position 0 in the SELECT; the name lookup returns -1 only if the column is
            // absent, and then every value stays null.
            val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionAccount: ArrayMap<String, AccountComposed?> = ArrayMap()
            val _collectionAttachments: ArrayMap<String, ArrayList<StatusAttachment>> = ArrayMap()
            val _collectionStatusTags: ArrayMap<String, ArrayList<MastodonStatusTag>> = ArrayMap()
            // Gathers the nested keys: account_id at 3 and the status id at 0.
            while (_cursor.moveToNext()) {
                _collectionAccount.put(_cursor.getString(3), null)
                val _tmpKey = _cursor.getString(0)
                if (_collectionAttachments.get(_tmpKey) == null) {
                    _collectionAttachments.put(_tmpKey, ArrayList())
                }
                val _tmpKey_1 = _cursor.getString(0)
                if (_collectionStatusTags.get(_tmpKey_1) == null) {
                    _collectionStatusTags.put(_tmpKey_1, ArrayList())
                }
            }
            // Rewinds before building.
            _cursor.moveToPosition(-1)
            // Loads the accounts, attachments and tags of all reblogged statuses at once.
            __fetchRelationshipDBMastodonAccountComposedAsAccountComposed(_collectionAccount)
            __fetchRelationshipmastodonAttachmentsAsStatusAttachment(_collectionAttachments)
            __fetchRelationshipmastodonStatusTagsAsMastodonStatusTag(_collectionStatusTags)
            while (_cursor.moveToNext()) {
                // A NULL id cannot match any key, so such rows are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    val _tmpKey_2 = _cursor.getString(_itemKeyIndex)
                    // Only ids the caller asked for are built.
                    if (_map.containsKey(_tmpKey_2)) {
                        val _tmpStatus: MastodonStatus?
                        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
                                && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
                                && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
                                && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                                && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
                                && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                                && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27)
                                && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                                && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                                && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)
                                && _cursor.isNull(40) && _cursor.isNull(41)) {
                            _tmpStatus = null
                        } else {
                            val _tmpId: String? = if (_cursor.isNull(0)) null else _cursor.getString(0)
                            val _tmpUri: String? = if (_cursor.isNull(1)) null else _cursor.getString(1)
                            val _tmpCreatedAt: OffsetDateTime? =
                                    Converters.stringToOffsetDateTime(if (_cursor.isNull(2)) null else _cursor.getString(2))
                            val _tmpAccountId: String? = if (_cursor.isNull(3)) null else _cursor.getString(3)
                            val _tmpContent: String? = if (_cursor.isNull(4)) null else _cursor.getString(4)
                            val _tmpVisibility: String? = if (_cursor.isNull(5)) null else _cursor.getString(5)
                            val _tmpSensitive: Boolean = _cursor.getInt(6) != 0
                            val _tmpSpoilerText: String? = if (_cursor.isNull(7)) null else _cursor.getString(7)
                            val _tmpMentions = Converters.stringToMentions(if (_cursor.isNull(8)) null else _cursor.getString(8))
                            val _tmpEmojis = Converters.stringToEmojis(if (_cursor.isNull(9)) null else _cursor.getString(9))
                            val _tmpReblogsCount: Int = _cursor.getInt(10)
                            val _tmpFavouritesCount: Int = _cursor.getInt(11)
                            val _tmpRepliesCount: Int = _cursor.getInt(12)
                            val _tmpUrl: String? = if (_cursor.isNull(13)) null else _cursor.getString(13)
                            val _tmpInReplyToId: String? = if (_cursor.isNull(14)) null else _cursor.getString(14)
                            val _tmpInReplyToAccount: String? = if (_cursor.isNull(15)) null else _cursor.getString(15)
                            val _tmpReblog: String? = if (_cursor.isNull(16)) null else _cursor.getString(16)
                            val _tmpLanguage: String? = if (_cursor.isNull(17)) null else _cursor.getString(17)
                            val _tmpText: String? = if (_cursor.isNull(18)) null else _cursor.getString(18)
                            val _tmpPoll: MastodonPoll?
                            if (_cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22)
                                    && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26)
                                    && _cursor.isNull(27)) {
                                _tmpPoll = null
                            } else {
                                val _tmpPollId: String? = if (_cursor.isNull(19)) null else _cursor.getString(19)
                                val _tmpExpiresAt: String? = if (_cursor.isNull(20)) null else _cursor.getString(20)
                                val _tmpExpired: Boolean = _cursor.getInt(21) != 0
                                val _tmpMultiple: Boolean = _cursor.getInt(22) != 0
                                val _tmpVotesCount: Int = _cursor.getInt(23)
                                val _tmpVotersCount: Int? = if (_cursor.isNull(24)) null else _cursor.getInt(24)
                                val _tmp: Int? = if (_cursor.isNull(25)) null else _cursor.getInt(25)
                                val _tmpVoted: Boolean? = _tmp?.let { (it != 0) }
                                val _tmpOptions = Converters.stringToPollOptions(if (_cursor.isNull(26)) null else _cursor.getString(26))
                                val _tmpPollEmojis = Converters.stringToEmojis(if (_cursor.isNull(27)) null else _cursor.getString(27))
                                _tmpPoll = MastodonPoll(_tmpPollId, _tmpExpiresAt, _tmpExpired, _tmpMultiple, _tmpVotesCount,
                                        _tmpVotersCount, _tmpVoted, _tmpOptions, _tmpPollEmojis)
                            }
                            val _tmpCard: Card?
                            if (_cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                                    && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                                    && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)
                                    && _cursor.isNull(40) && _cursor.isNull(41)) {
                                _tmpCard = null
                            } else {
                                val _tmpCardUrl: String? = if (_cursor.isNull(28)) null else _cursor.getString(28)
                                val _tmpTitle: String? = if (_cursor.isNull(29)) null else _cursor.getString(29)
                                val _tmpDescription: String? = if (_cursor.isNull(30)) null else _cursor.getString(30)
                                val _tmpType: String? = if (_cursor.isNull(31)) null else _cursor.getString(31)
                                val _tmpAuthorName: String? = if (_cursor.isNull(32)) null else _cursor.getString(32)
                                val _tmpAuthorUrl: String? = if (_cursor.isNull(33)) null else _cursor.getString(33)
                                val _tmpProviderName: String? = if (_cursor.isNull(34)) null else _cursor.getString(34)
                                val _tmpProviderUrl: String? = if (_cursor.isNull(35)) null else _cursor.getString(35)
                                val _tmpHtml: String? = if (_cursor.isNull(36)) null else _cursor.getString(36)
                                val _tmpWidth: Int? = if (_cursor.isNull(37)) null else _cursor.getInt(37)
                                val _tmpHeight: Int? = if (_cursor.isNull(38)) null else _cursor.getInt(38)
                                val _tmpImage: String? = if (_cursor.isNull(39)) null else _cursor.getString(39)
                                val _tmpEmbedUrl: String? = if (_cursor.isNull(40)) null else _cursor.getString(40)
                                val _tmpBlurhash: String? = if (_cursor.isNull(41)) null else _cursor.getString(41)
                                _tmpCard = Card(_tmpCardUrl, _tmpTitle, _tmpDescription, _tmpType, _tmpAuthorName,
                                        _tmpAuthorUrl, _tmpProviderName, _tmpProviderUrl, _tmpHtml, _tmpWidth, _tmpHeight,
                                        _tmpImage, _tmpEmbedUrl, _tmpBlurhash)
                            }
                            _tmpStatus = MastodonStatus(_tmpId, _tmpUri, _tmpCreatedAt, _tmpAccountId, _tmpContent,
                                    _tmpVisibility, _tmpSensitive, _tmpSpoilerText, _tmpMentions, _tmpEmojis, _tmpReblogsCount,
                                    _tmpFavouritesCount, _tmpRepliesCount, _tmpUrl, _tmpInReplyToId, _tmpInReplyToAccount,
                                    _tmpReblog, _tmpPoll, _tmpCard, _tmpLanguage, _tmpText)
                        }
                        val _tmpAccount: AccountComposed? = _collectionAccount.get(_cursor.getString(3))
                        val _tmpAttachments: ArrayList<StatusAttachment> =
                                _collectionAttachments.get(_cursor.getString(0)) ?: ArrayList()
                        val _tmpStatusTags: ArrayList<MastodonStatusTag> =
                                _collectionStatusTags.get(_cursor.getString(0)) ?: ArrayList()
                        // Replaces the null placed by the caller with the loaded status.
                        _map.put(_tmpKey_2, StatusWithAccount(_tmpStatus, _tmpAccount, _tmpAttachments, _tmpStatusTags))
                    }
                }
            }
        } finally {
            // Closes the cursor, including after the early return.
            _cursor.close()
        }
    }

    /**
     * Appends AccountField objects into the lists of _map, keyed by account id. Accounts with no
     * stored fields keep the empty list their caller put in. Fields come back in the order SQLite
     * returns them, since the query has no ORDER BY.
     */
    fun __fetchRelationshipmastodonAccountFieldsAsAccountField(_map: ArrayMap<String, ArrayList<AccountField>>): Unit {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Chunks share their list objects with _map, so no copy back is needed.
        if (_map.size > 999) {
            var _tmpInnerMap: ArrayMap<String, ArrayList<AccountField>> = ArrayMap(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    __fetchRelationshipmastodonAccountFieldsAsAccountField(_tmpInnerMap)
                    _tmpInnerMap = ArrayMap(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipmastodonAccountFieldsAsAccountField(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Selects the four field columns explicitly, so their positions are 0 to 3.
        _stringBuilder.append("SELECT `account_id`,`name`,`value`,`verified_at` FROM `mastodon_account_fields` WHERE `account_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // There is one argument per account id in this batch.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String? in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // Runs the batch query for up to 999 account ids.
        val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
        try {
            // account_id is at position 0; if the column were missing, the method would end with
            // every list left as the caller built it.
            val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "account_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfAccountId: Int = 0
            val _cursorIndexOfName: Int = 1
            val _cursorIndexOfValue: Int = 2
            val _cursorIndexOfVerifiedAt: Int = 3
            while (_cursor.moveToNext()) {
                // Fields whose account_id is not a key are skipped; the others are appended to
                // that account's list.
                val _tmpRelation: ArrayList<AccountField>? = _map.get(_cursor.getString(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _item_1: AccountField
                    val _tmpAccountId: String?
                    if (_cursor.isNull(_cursorIndexOfAccountId)) {
                        _tmpAccountId = null
                    } else {
                        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId)
                    }
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpValue: String?
                    if (_cursor.isNull(_cursorIndexOfValue)) {
                        _tmpValue = null
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfValue)
                    }
                    val _tmpVerifiedAt: String?
                    if (_cursor.isNull(_cursorIndexOfVerifiedAt)) {
                        _tmpVerifiedAt = null
                    } else {
                        _tmpVerifiedAt = _cursor.getString(_cursorIndexOfVerifiedAt)
                    }
                    // All four field properties are nullable strings, so each is read through
                    // isNull.
                    _item_1 = AccountField(_tmpAccountId, _tmpName, _tmpValue, _tmpVerifiedAt)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closes the cursor on every path.
            _cursor.close()
        }
    }

    /**
     * Appends StatusAttachment objects into the lists of _map, keyed by status id, reading
     * mastodon_attachments by status_id. Statuses without attachments keep their empty list.
     */
    fun __fetchRelationshipmastodonAttachmentsAsStatusAttachment(_map: ArrayMap<String, ArrayList<StatusAttachment>>): Unit {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Chunks reuse the caller's lists, so results need no copy back.
        if (_map.size > 999) {
            var _tmpInnerMap: ArrayMap<String, ArrayList<StatusAttachment>> = ArrayMap(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    __fetchRelationshipmastodonAttachmentsAsStatusAttachment(_tmpInnerMap)
                    _tmpInnerMap = ArrayMap(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipmastodonAttachmentsAsStatusAttachment(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // An explicit ten-column SELECT; positions 0 to 9 below follow it.
        _stringBuilder.append("SELECT `id`,`status_id`,`type`,`url`,`preview_url`,`remote_url`,`text_url`,`meta`,`description`,`blurhash` FROM `mastodon_attachments` WHERE `status_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // There is one argument per status id in this batch.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String? in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
        try {
            // status_id sits at position 1 and is the routing key.
            val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "status_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfStatusId: Int = 1
            val _cursorIndexOfType: Int = 2
            val _cursorIndexOfUrl: Int = 3
            val _cursorIndexOfPreviewUrl: Int = 4
            val _cursorIndexOfRemoteUrl: Int = 5
            val _cursorIndexOfTextUrl: Int = 6
            val _cursorIndexOfMeta: Int = 7
            val _cursorIndexOfDescription: Int = 8
            val _cursorIndexOfBlurhash: Int = 9
            while (_cursor.moveToNext()) {
                // Routes each attachment to its status's list by status_id.
                val _tmpRelation: ArrayList<StatusAttachment>? = _map.get(_cursor.getString(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _item_1: StatusAttachment
                    val _tmpId: String?
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                    }
                    val _tmpStatusId: String?
                    if (_cursor.isNull(_cursorIndexOfStatusId)) {
                        _tmpStatusId = null
                    } else {
                        _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId)
                    }
                    val _tmpType: String?
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType)
                    }
                    val _tmpUrl: String?
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                    }
                    val _tmpPreviewUrl: String?
                    if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                        _tmpPreviewUrl = null
                    } else {
                        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl)
                    }
                    val _tmpRemoteUrl: String?
                    if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
                        _tmpRemoteUrl = null
                    } else {
                        _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl)
                    }
                    val _tmpTextUrl: String?
                    if (_cursor.isNull(_cursorIndexOfTextUrl)) {
                        _tmpTextUrl = null
                    } else {
                        _tmpTextUrl = _cursor.getString(_cursorIndexOfTextUrl)
                    }
                    val _tmpMeta: String?
                    if (_cursor.isNull(_cursorIndexOfMeta)) {
                        _tmpMeta = null
                    } else {
                        _tmpMeta = _cursor.getString(_cursorIndexOfMeta)
                    }
                    val _tmpDescription: String?
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                    }
                    val _tmpBlurhash: String?
                    if (_cursor.isNull(_cursorIndexOfBlurhash)) {
                        _tmpBlurhash = null
                    } else {
                        _tmpBlurhash = _cursor.getString(_cursorIndexOfBlurhash)
                    }
                    // Builds the attachment with all ten properties as they were stored.
                    _item_1 = StatusAttachment(_tmpId, _tmpStatusId, _tmpType, _tmpUrl, _tmpPreviewUrl,
                            _tmpRemoteUrl, _tmpTextUrl, _tmpMeta, _tmpDescription, _tmpBlurhash)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closes the cursor on every path.
            _cursor.close()
        }
    }

    /**
     * Appends MastodonStatusTag objects into the lists of _map, keyed by status id, decoding each
     * tag's history array from JSON text.
     */
    fun __fetchRelationshipmastodonStatusTagsAsMastodonStatusTag(_map: ArrayMap<String, ArrayList<MastodonStatusTag>>): Unit {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Chunks reuse the caller's lists, as in the attachment helper.
        if (_map.size > 999) {
            var _tmpInnerMap: ArrayMap<String, ArrayList<MastodonStatusTag>> = ArrayMap(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    __fetchRelationshipmastodonStatusTagsAsMastodonStatusTag(_tmpInnerMap)
                    _tmpInnerMap = ArrayMap(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipmastodonStatusTagsAsMastodonStatusTag(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // An explicit four-column SELECT, with status_id at 0 and history at 3.
        _stringBuilder.append("SELECT `status_id`,`name`,`url`,`history` FROM `mastodon_status_tags` WHERE `status_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // There is one argument per status id in this batch.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String? in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
        try {
            // status_id is the routing key at position 0.
            val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "status_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfStatusId: Int = 0
            val _cursorIndexOfName: Int = 1
            val _cursorIndexOfUrl: Int = 2
            val _cursorIndexOfHistory: Int = 3
            while (_cursor.moveToNext()) {
                // Tags whose status_id is not a key are skipped.
                val _tmpRelation: ArrayList<MastodonStatusTag>? = _map.get(_cursor.getString(_itemKeyIndex))
                if (_tmpRelation != null) {
                    val _item_1: MastodonStatusTag
                    val _tmpStatusId: String?
                    if (_cursor.isNull(_cursorIndexOfStatusId)) {
                        _tmpStatusId = null
                    } else {
                        _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId)
                    }
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpUrl: String?
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                    }
                    // The history text is the array written by the tag adapter. Decoding stops at
                    // the first JSONException, which is logged with the tag Converter, and the
                    // entries decoded before it are kept.
                    val _tmpHistory: Array<History>
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfHistory)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfHistory)
                    }
                    // The history column holds a JSON array of per-entry JSON strings
                    val _historyList: ArrayList<History> = ArrayList()
                    try {
                        val _array = JSONArray(_tmp)
                        val _length = _array.length()
                        for (_i in 0 until _length) {
                            val _obj: String = _array.getString(_i)
                            // Each entry is decoded from its own JSON string into History by a new
                            // Gson instance.
                            _historyList.add(GsonBuilder().create().fromJson(_obj, History::class.java))
                        }
                    } catch (_e: JSONException) {
                        Log.d("Converter", _e.message.toString())
                    }
                    // Converts to the Array<History> the entity takes; it is empty when the column
                    // held [].
                    _tmpHistory = _historyList.toTypedArray()
                    // Builds the tag and appends it to its status's list.
                    _item_1 = MastodonStatusTag(_tmpStatusId, _tmpName, _tmpUrl, _tmpHistory)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closes the cursor on every path.
            _cursor.close()
        }
    }
}
