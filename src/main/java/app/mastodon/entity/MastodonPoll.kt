/*
 * Holds one poll record filled by Gson from JSON; equals, hashCode and toString compare, fold and
 * print every field, arrays by content.
 */
package app.mastodon.entity

import com.google.gson.annotations.SerializedName

public class MastodonPoll {
    /**
     * Lateinit: all three methods below throw if the JSON had no "id".
     */
    @field:SerializedName("id") public lateinit var id: String
    @field:SerializedName("expires_at") public var expiresAt: String? = null
    @field:SerializedName("expired") public var expired: Boolean = false
    @field:SerializedName("multiple") public var multiple: Boolean = false
    /**
     * Defaults to 0 when absent, whereas votersCount and voted stay null, so only those two keep
     * absence apart from a value.
     */
    @field:SerializedName("votes_count") public var votesCount: Int = 0
    @field:SerializedName("voters_count") public var votersCount: Int? = null
    @field:SerializedName("voted") public var voted: Boolean? = null
    /**
     * Private, so outside the class it is seen only through equality, the hash and the printed
     * form.
     */
    @field:SerializedName("own_votes") private var ownVotes: Array<Int>? = null
    @field:SerializedName("options") public var options: Array<PollOption>? = null
    @field:SerializedName("emojis") public var emojis: Array<Emoji>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MastodonPoll::class.java !== other?.javaClass) return false
        other as MastodonPoll

        if (id != other.id) return false
        if (expiresAt != other.expiresAt) return false
        if (expired != other.expired) return false
        if (multiple != other.multiple) return false
        if (votesCount != other.votesCount) return false
        if (votersCount != other.votersCount) return false
        if (voted != other.voted) return false
        // Two absent arrays are equal, one absent against one present unequal, and present arrays
        // compare element by element; options and emojis below get the same rule from nullable
        // contentEquals.
        if (ownVotes != null) {
            if (other.ownVotes == null) return false
            if (!ownVotes.contentEquals(other.ownVotes)) return false
        } else if (other.ownVotes != null) return false
        if (!options.contentEquals(other.options)) return false
        if (!emojis.contentEquals(other.emojis)) return false

        return true
    }

    /**
     * Same fold as the other entities, result = 31 * result + fieldHash with 0 for null; each
     * field checked in equals is folded, so equal polls hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        result = 31 * result + expired.hashCode()
        result = 31 * result + multiple.hashCode()
        result = 31 * result + votesCount
        result = 31 * result + (votersCount?.hashCode() ?: 0)
        result = 31 * result + (voted?.hashCode() ?: 0)
        result = 31 * result + (ownVotes?.contentHashCode() ?: 0)
        result = 31 * result + options.contentHashCode()
        result = 31 * result + emojis.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "MastodonPoll(id=$id, expiresAt=$expiresAt, expired=$expired, multiple=$multiple, votesCount=$votesCount, votersCount=$votersCount, voted=$voted, ownVotes=${ownVotes.contentToString()}, options=${options.contentToString()}, emojis=${emojis.contentToString()})"
    }


}
