/*
 * Holds a hashtag record filled by Gson, compared, hashed and printed by name, url and history.
 */
package app.mastodon.entity

import com.google.gson.annotations.SerializedName

public class MastodonTag {
    /**
     * Lateinit: the three methods throw when the JSON had no "name".
     */
    @field:SerializedName("name") public lateinit var name: String
    @field:SerializedName("url") public var url: String? = null
    @field:SerializedName("history") public var history: Array<History>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MastodonTag::class.java !== other?.javaClass) return false
        other as MastodonTag

        if (name != other.name) return false
        if (url != other.url) return false
        // Local copies of the mutable property let the compiler smart-cast them to non-null inside
        // the branches.
        val ownHistory = history
        val otherHistory = other.history
        // The first else pairs with the inner if and the second with the outer one, so exactly one
        // absent history is unequal and two absent ones pass as equal.
        if (ownHistory != null) if (otherHistory != null) {
            if (!ownHistory.contentEquals(otherHistory)) return false
        } else return false
        else if (otherHistory != null) return false


        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (history?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MastodonTag(name=$name, url=$url, history=${history?.contentToString()})"
    }

}
