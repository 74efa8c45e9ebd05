/*
 * Holds one status filled by Gson from JSON, nesting the author account, an optional reblogged
 * status, a poll, a card and arrays of attachments, mentions, tags and emojis. Equality, hashing
 * and printing walk that whole tree through each nested type's own methods, so two statuses are
 * equal only when every nested part is. Several flags are private and reach callers only through
 * those three methods, and isReply is the one derived value.
 */
package app.mastodon.entity

import com.google.gson.annotations.SerializedName

public class MastodonStatus {
    /**
     * Declared first but checked last in equals and hashCode; Gson maps by key, so declaration
     * order does not change parsing.
     */
    @field:SerializedName("muted") private var muted: Boolean? = null
    @field:SerializedName("bookmarked") private var bookmarked: Boolean? = null
    @field:SerializedName("pinned") private var pinned: Boolean? = null

    /**
     * id, account and application are lateinit and all three methods read each without a null
     * check, so a status missing any of them makes equals, hashCode and toString throw.
     */
    @field:SerializedName("id") public lateinit var id: String
    @field:SerializedName("uri") public var uri: String? = null
    @field:SerializedName("created_at") public var createdAt: String? = null
    /**
     * Comparing or hashing a status also compares or hashes its author account, including that
     * account's source and moved account.
     */
    @field:SerializedName("account") public lateinit var account: MastodonAccount
    @field:SerializedName("content") public var content: String? = null
    @field:SerializedName("visibility") public var visibility: String? = null
    /**
     * sensitive and the three counts below stay false and 0 when their keys are absent, while
     * favourited, reblogged and the private flags stay null.
     */
    @field:SerializedName("sensitive") public var sensitive: Boolean = false
    @field:SerializedName("spoiler_text") public var spoilerText: String? = null
    @field:SerializedName("media_attachments") public var mediaAttachments: Array<Attachment>? = null
    @field:SerializedName("application") private lateinit var application: AppRegistration
    @field:SerializedName("mentions") public var mentions: Array<Mention>? = null
    @field:SerializedName("tags") public var tags: Array<MastodonTag>? = null
    @field:SerializedName("emojis") public var emojis: Array<Emoji>? = null
    @field:SerializedName("reblogs_count") public var reblogsCount: Int = 0
    @field:SerializedName("favourites_count") public var favouritesCount: Int = 0
    @field:SerializedName("replies_count") public var repliesCount: Int = 0
    @field:SerializedName("url") public var url: String? = null
    @field:SerializedName("in_reply_to_id") public var inReplyToId: String? = null
    /**
     * Holds the string from "in_reply_to_account_id"; isReply does not consult it.
     */
    @field:SerializedName("in_reply_to_account_id") public var inReplyToAccount: String? = null
    /**
     * A nested status, so the methods below recurse into it and its lateinit fields must be set
     * too.
     */
    @field:SerializedName("reblog") public var reblog: MastodonStatus? = null
    @field:SerializedName("poll") public var poll: MastodonPoll? = null
    @field:SerializedName("card") public var card: Card? = null
    @field:SerializedName("language") public var language: String? = null
    @field:SerializedName("text") public var text: String? = null
    @field:SerializedName("favourited") private var favourited: Boolean? = null
    @field:SerializedName("reblogged") private var reblogged: Boolean? = null

    /**
     * True whenever inReplyToId is non-null; a status with only inReplyToAccount set reads as not
     * a reply.
     */
    public val isReply: Boolean
        get() = inReplyToId != null

    /**
     * Returns false for null or any other type before the cast, then stops at the first differing
     * field; arrays compare element by element, two nulls counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MastodonStatus::class.java !== other?.javaClass) return false
        other as MastodonStatus

        if (id != other.id) return false
        if (uri != other.uri) return false
        if (createdAt != other.createdAt) return false
        if (account != other.account) return false
        if (content != other.content) return false
        if (visibility != other.visibility) return false
        if (sensitive != other.sensitive) return false
        if (spoilerText != other.spoilerText) return false
        if (!mediaAttachments.contentEquals(other.mediaAttachments)) return false
        if (application != other.application) return false
        if (!mentions.contentEquals(other.mentions)) return false
        if (!tags.contentEquals(other.tags)) return false
        if (!emojis.contentEquals(other.emojis)) return false
        if (reblogsCount != other.reblogsCount) return false
        if (favouritesCount != other.favouritesCount) return false
        if (repliesCount != other.repliesCount) return false
        if (url != other.url) return false
        if (inReplyToId != other.inReplyToId) return false
        if (inReplyToAccount != other.inReplyToAccount) return false
        if (reblog != other.reblog) return false
        if (poll != other.poll) return false
        if (card != other.card) return false
        if (language != other.language) return false
        if (text != other.text) return false
        if (favourited != other.favourited) return false
        if (reblogged != other.reblogged) return false
        if (muted != other.muted) return false
        if (bookmarked != other.bookmarked) return false
        if (pinned != other.pinned) return false

        return true
    }

    /**
     * Folds fields as result = 31 * result + fieldHash with 0 for null, Int overflow wrapping;
     * e.g. an id hashing to 1 and a null uri give 31 * 1 + 0 = 31 after two steps. Each field
     * checked in equals is folded here, so equal statuses hash alike; keep the two methods' field
     * sets matching.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + account.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (visibility?.hashCode() ?: 0)
        result = 31 * result + sensitive.hashCode()
        result = 31 * result + (spoilerText?.hashCode() ?: 0)
        result = 31 * result + (mediaAttachments?.contentHashCode() ?: 0)
        result = 31 * result + application.hashCode()
        result = 31 * result + (mentions?.contentHashCode() ?: 0)
        result = 31 * result + (tags?.contentHashCode() ?: 0)
        result = 31 * result + (emojis?.contentHashCode() ?: 0)
        result = 31 * result + reblogsCount
        result = 31 * result + favouritesCount
        result = 31 * result + repliesCount
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (inReplyToId?.hashCode() ?: 0)
        result = 31 * result + (inReplyToAccount?.hashCode() ?: 0)
        result = 31 * result + (reblog?.hashCode() ?: 0)
        result = 31 * result + (poll?.hashCode() ?: 0)
        result = 31 * result + (card?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (favourited?.hashCode() ?: 0)
        result = 31 * result + (reblogged?.hashCode() ?: 0)
        result = 31 * result + (muted?.hashCode() ?: 0)
        result = 31 * result + (bookmarked?.hashCode() ?: 0)
        result = 31 * result + (pinned?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested account, reblog, poll and card print through their own toString and arrays by
     * content, so the text grows with the nested tree.
     */
    override fun toString(): String {
        return "MastodonStatus(id=$id, uri=$uri, createdAt=$createdAt, account=$account, content=$content, visibility=$visibility, sensitive=$sensitive, spoilerText=$spoilerText, mediaAttachments=${mediaAttachments.contentToString()}, application=$application, mentions=${mentions.contentToString()}, tags=${tags.contentToString()}, emojis=${emojis.contentToString()}, reblogsCount=$reblogsCount, favouritesCount=$favouritesCount, repliesCount=$repliesCount, url=$url, inReplyToId=$inReplyToId, inReplyToAccount=$inReplyToAccount, reblog=$reblog, poll=$poll, card=$card, language=$language, text=$text, favourited=$favourited, reblogged=$reblogged, muted=$muted, bookmarked=$bookmarked, pinned=$pinned)"
    }

}
