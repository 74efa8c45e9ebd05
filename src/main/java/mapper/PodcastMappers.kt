/*
 * Adapts MediaItemMapper's static conversions into receiver-style calls: a stored podcast row
 * becomes an episode, and an episode becomes a browsable media item.
 */
package mapper

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import app.mastodon.mapper.MediaItemMapper
import app.model.PodcastEntity
import podcast.PodcastEpisode

// The extension forms of MediaItemMapper that PodcastService calls.

fun PodcastEntity.toEntity(): PodcastEpisode = MediaItemMapper.toPodcastItem(this)

fun PodcastEpisode.toMediaItem(context: Context): MediaBrowserCompat.MediaItem = MediaItemMapper.toMediaItem(this, context)
