/*
 * Holds one account record that Gson fills from JSON through the SerializedName keys. Gson writes
 * the private fields as well, though nothing outside the class reads them. An absent key leaves a
 * Boolean or Int field at its false or 0 default and leaves the lateinit id unset. Equality,
 * hashing and printing cover every field. They also descend into the nested moved account and
 * source record, whose own methods then run too.
 */
package app.mastodon.entity

import com.google.gson.annotations.SerializedName

public class MastodonAccount {
    /**
     * Lateinit: equals, hashCode and toString all throw UninitializedPropertyAccessException when
     * the parsed JSON had no "id".
     */
    @field:SerializedName("id") public lateinit var id: String
    @field:SerializedName("username") public var username: String? = null
    @field:SerializedName("acct") public var acct: String? = null
    @field:SerializedName("url") public var url: String? = null
    @field:SerializedName("display_name") public var displayName: String? = null
    @field:SerializedName("note") public var note: String? = null
    @field:SerializedName("avatar") private var avatar: String? = null
    @field:SerializedName("avatar_static") public var avatarStatic: String? = null
    @field:SerializedName("header") private var header: String? = null
    @field:SerializedName("header_static") public var headerStatic: String? = null
    /**
     * Non-null, so a missing key reads the same as false; bot and suspended below are nullable and
     * keep absent apart from false.
     */
    @field:SerializedName("locked") public var locked: Boolean = false
    @field:SerializedName("emojis") public var emojis: Array<Emoji>? = null
    @field:SerializedName("discoverable") public var discoverable: Boolean = false
    @field:SerializedName("created_at") public var createdAt: String? = null
    @field:SerializedName("last_status_at") public var lastStatusAt: String? = null
    @field:SerializedName("statuses_count") public var statusesCount: Int = 0
    @field:SerializedName("followers_count") public var followersCount: Int = 0
    @field:SerializedName("following_count") public var followingCount: Int = 0
    @field:SerializedName("moved") public var moved: MastodonAccount? = null
    @field:SerializedName("fields") public var fields: Array<ProfileField>? = null
    @field:SerializedName("bot") public var bot: Boolean? = null
    /**
     * The nested record's own note field is lateinit, so comparing or hashing an account whose
     * source block lacks "note" throws.
     */
    @field:SerializedName("source") private var source: MastodonSource? = null
    @field:SerializedName("suspended") public var suspended: Boolean? = null
    @field:SerializedName("mute_expires_at") private var muteExpiresAt: String? = null
    /**
     * Returns false for null or any other type before the cast, then stops at the first field that
     * differs, private fields included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MastodonAccount::class.java !== other?.javaClass) return false
        other as MastodonAccount

        if (id != other.id) return false
        if (username != other.username) return false
        if (acct != other.acct) return false
        if (url != other.url) return false
        if (displayName != other.displayName) return false
        if (note != other.note) return false
        if (avatar != other.avatar) return false
        if (avatarStatic != other.avatarStatic) return false
        if (header != other.header) return false
        if (headerStatic != other.headerStatic) return false
        if (locked != other.locked) return false
        // The nullable contentEquals counts two null arrays as equal and compares present ones
        // element by element with each element's equals; the explicit null branches used for
        // fields reach the same result.
        if (!emojis.contentEquals(other.emojis)) return false
        if (discoverable != other.discoverable) return false
        if (createdAt != other.createdAt) return false
        if (lastStatusAt != other.lastStatusAt) return false
        if (statusesCount != other.statusesCount) return false
        if (followersCount != other.followersCount) return false
        if (followingCount != other.followingCount) return false
        if (moved != other.moved) return false
        if (fields != null) {
            if (other.fields == null) return false
            if (!fields.contentEquals(other.fields)) return false
        } else if (other.fields != null) return false
        if (bot != other.bot) return false
        if (source != other.source) return false
        if (suspended != other.suspended) return false
        if (muteExpiresAt != other.muteExpiresAt) return false
        return true
    }

    /**
     * Folds each field as result = 31 * result + fieldHash, adding 0 for a null field, with Int
     * overflow wrapping; e.g. an id hashing to 97 and a null username give 31 * 97 + 0 = 3007
     * before acct is added. Each field compared in equals is folded here, so equal accounts hash
     * alike; a field added to one method belongs in the other.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (acct?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (avatarStatic?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (headerStatic?.hashCode() ?: 0)
        result = 31 * result + locked.hashCode()
        result = 31 * result + emojis.contentHashCode()
        result = 31 * result + discoverable.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (lastStatusAt?.hashCode() ?: 0)
        result = 31 * result + statusesCount
        result = 31 * result + followersCount
        result = 31 * result + followingCount
        result = 31 * result + (moved?.hashCode() ?: 0)
        result = 31 * result + (fields?.contentHashCode() ?: 0)
        result = 31 * result + (bot?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (suspended?.hashCode() ?: 0)
        result = 31 * result + (muteExpiresAt?.hashCode() ?: 0)
        return result
    }

    /**
     * Arrays print through contentToString so their elements show rather than the array identity.
     */
    override fun toString(): String {
        return "MastodonAccount(id=$id, username=$username, acct=$acct, url=$url, displayName=$displayName, note=$note, avatar=$avatar, avatarStatic=$avatarStatic, header=$header, headerStatic=$headerStatic, locked=$locked, emojis=${emojis.contentToString()}, discoverable=$discoverable, createdAt=$createdAt, lastStatusAt=$lastStatusAt, statusesCount=$statusesCount, followersCount=$followersCount, followingCount=$followingCount, moved=$moved, fields=${fields.contentToString()}, bot=$bot, source=$source, suspended=$suspended, muteExpiresAt=$muteExpiresAt)"
    }

}
