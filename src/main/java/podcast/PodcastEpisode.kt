package podcast

import java.time.OffsetDateTime

/**
 * One podcast episode as the list and the player show it, read from a podcast row. createdAt is
 * the playback progress and updatedAt the full length, both in ms. Value equality, for DiffUtil.
 */
data class PodcastEpisode(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val pubDate: OffsetDateTime,
    @JvmField val imageUrl: String,
    @JvmField val description: String,
    @JvmField val link: String,
    @JvmField val audioUrl: String,
    @JvmField val mimeType: String,
    @JvmField val author: String,
    @JvmField val duration: String,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long
)
