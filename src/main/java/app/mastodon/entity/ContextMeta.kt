package app.mastodon.entity

import com.google.gson.annotations.SerializedName

/**
 * A status's thread as the server gives it: the statuses it replies to and the replies to it.
 */
class ContextMeta {
    @field:SerializedName("ancestors") var ancestors: List<MastodonStatus> = emptyList()
    @field:SerializedName("descendants") var descendants: List<MastodonStatus> = emptyList()
}
