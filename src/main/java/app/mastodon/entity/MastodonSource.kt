/*
 * Holds the source block nested in an account; all fields are private and set by Gson, so in this
 * code their values are reached only through equals, hashCode and toString, which MastodonAccount
 * calls.
 */
package app.mastodon.entity

import com.google.gson.annotations.SerializedName

public class MastodonSource {
    /**
     * Lateinit: each method below throws when the block had no "note", and that surfaces through
     * the owning account's methods.
     */
    @field:SerializedName("note") private lateinit var note: String
    @field:SerializedName("fields") private var fields: Array<ProfileField>? = null
    @field:SerializedName("privacy") private var privacy: String? = null
    @field:SerializedName("sensitive") private var sensitive: Boolean? = null
    @field:SerializedName("language") private var language: String? = null
    @field:SerializedName("follow_request_count") private var followRequestCount: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MastodonSource::class.java !== other?.javaClass) return false
        other as MastodonSource

        if (note != other.note) return false
        // Two absent arrays are equal, one absent against one present unequal, and present arrays
        // compare element by element.
        if (fields != null) {
            if (other.fields == null) return false
            if (!fields.contentEquals(other.fields)) return false
        } else if (other.fields != null) return false
        if (privacy != other.privacy) return false
        if (sensitive != other.sensitive) return false
        if (language != other.language) return false
        if (followRequestCount != other.followRequestCount) return false

        return true
    }

    /**
     * Starts from note's hash and folds the rest with the 31 multiplier, nulls adding 0.
     */
    override fun hashCode(): Int {
        var result = note.hashCode()
        result = 31 * result + (fields?.contentHashCode() ?: 0)
        result = 31 * result + (privacy?.hashCode() ?: 0)
        result = 31 * result + (sensitive?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (followRequestCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MastodonSource(note=$note, fields=${fields.contentToString()}, privacy=$privacy, sensitive=$sensitive, language=$language, followRequestCount=$followRequestCount)"
    }

}
