/*
 * Serves media-session requests to prepare or play by media ID. It looks the episode up in the
 * local database, maps it to an ExoPlayer MediaItem and replaces the player's queue with it. It
 * then seeks to a progress value taken from the extras. Search, URI, plain prepare and
 * custom-command requests are accepted but do nothing.
 */
package app.podcast.playback

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.data.database.StorageDatabase
import media.MediaImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mastodon.mapper.MediaItemMapper
import podcast.PodcastEpisode

class PodcastPlaybackPreparer(
    private val context: Context,
    private val player: Player,

    ) : MediaSessionConnector.PlaybackPreparer {

    private val job = Job()
    /**
     * Coroutines run on the main thread, where the player calls below are made.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val podcastDao = StorageDatabase.getInstance(context).getItemDao()

    /**
     * Only these two actions are advertised; the connector routes both to onPrepareFromMediaId,
     * with playWhenReady true for the play variant.
     */
    override fun getSupportedPrepareActions() =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    override fun onCommand(
        player: Player,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ) = false

    override fun onPrepare(playWhenReady: Boolean) = Unit

    /**
     * mediaId must be the decimal episode id, as toMediaItem sets it; a non-numeric id makes toInt
     * throw inside the coroutine.
     */
    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        scope.launch {
            val podcastItem =
                podcastDao.getPodcastById(mediaId.toInt())?.let { MediaItemMapper.toPodcastItem(it) }

            // An unknown id leaves the player untouched, so current playback continues.
            if (podcastItem == null) {
                return@launch
            }

            val mediaItem = podcastItem.toMediaItem(context)
            // Start position in milliseconds; with no extras, or no such key, playback starts at
            // 0.
            val progress = extras?.getLong("EXTRA_PROGRESS") ?: 0L

            // Set before prepare, so a true value starts playback as soon as the item is ready.
            player.playWhenReady = playWhenReady

            if (player.isPlaying) {
                player.stop()
            }
            // The queue always ends up holding only this one item.
            player.clearMediaItems()
            player.addMediaItem(mediaItem)
            player.prepare()
            // The seek applies to the single item just added.
            player.seekTo(progress)

        }
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

}

/**
 * Maps an episode to a MediaItem whose media ID is the episode id, and whose URI and MIME type
 * come from the episode's audio fields.
 */
fun PodcastEpisode.toMediaItem(context: Context): MediaItem {
    val builder = MediaItem.Builder()

    MediaMetadata.Builder().apply {
        setTitle(this@toMediaItem.title)
        setArtist(this@toMediaItem.author)
        setDescription(this@toMediaItem.description)
        // Default artwork pointing at the app's notification icon resource.
        setArtworkUri(Uri.parse("android.resource://de.priletia.lfdi.app/${R.drawable.ic_notification}"))
        // Bytes are only used when non-empty, and they reach the item only if the loader calls
        // back before build() below, because the metadata is built right after.
        MediaImageLoader.load(context, this@toMediaItem.imageUrl) { bytes ->
            if (bytes != null && bytes.isNotEmpty()) {
                setArtworkData(bytes, MediaMetadata.PICTURE_TYPE_FRONT_COVER)
            }
        }
    }.also { builder.setMediaMetadata(it.build()) }

    // The episode id becomes the media ID that the session reports.
    return builder.setMediaId(this.id.toString())
        .setUri(this.audioUrl)
        .setMimeType(this.mimeType)
        .build()


}
