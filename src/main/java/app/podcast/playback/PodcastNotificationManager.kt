/*
 * Builds the now-playing notification for a media session with ExoPlayer's
 * PlayerNotificationManager, and fills in its title, text, tap target and artwork through an inner
 * adapter. The adapter reads the session's current metadata through a MediaControllerCompat each
 * time the notification is rebuilt. Artwork is cached per icon URI. On a new URI the adapter
 * returns no bitmap at once and starts a Glide load on the IO dispatcher inside a main-thread
 * scope. It then passes the loaded bitmap to the notification through the BitmapCallback.
 */
package app.podcast.playback

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import de.priletia.lfdi.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

private const val NOW_PLAYING_CHANNEL = "de.priletia.lfdi.app.media.NOW_PLAYING"
private const val NOW_PLAYING_NOTIFICATION = 4919

class PodcastNotificationManager(
    val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    private val playerProvider: () -> Unit
) {
    /**
     * Parent job of the scope; cancelling it also cancels any artwork loads still running.
     */
    private val job = Job()
    /**
     * Main dispatcher, so currentBitmap is written and the callback fires on the main thread; only
     * the Glide load itself moves to IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    val notificationManager: PlayerNotificationManager

    init {
        // Controller for the session named by the token; the adapter reads its metadata and
        // session activity on every notification update.
        val mediaController = MediaControllerCompat(context, sessionToken)

        // The builder takes the notification id, the channel id and the action icons; the channel
        // name and description come from string resources and are used when the builder creates
        // the channel.
        notificationManager = PlayerNotificationManager.Builder(
            context,
            NOW_PLAYING_NOTIFICATION,
            NOW_PLAYING_CHANNEL
        ).setSmallIconResourceId(R.drawable.exo_notification_small_icon)
            .setMediaDescriptionAdapter(DescriptionAdapter(mediaController))
            .setNotificationListener(notificationListener)
            .setChannelNameResourceId(R.string.notification_channel)
            .setChannelDescriptionResourceId(R.string.notification_channel_description)
            .setPlayActionIconResourceId(R.drawable.exo_notification_play)
            .setPauseActionIconResourceId(R.drawable.exo_notification_pause)
            .setStopActionIconResourceId(R.drawable.exo_notification_stop)
            .setRewindActionIconResourceId(R.drawable.exo_notification_rewind)
            .setFastForwardActionIconResourceId(R.drawable.exo_notification_fastforward)
            .setPreviousActionIconResourceId(R.drawable.exo_notification_previous)
            .setNextActionIconResourceId(R.drawable.exo_notification_next)
            .build().apply {
                // Linking the session token makes this a media-style notification for that
                // session.
                setMediaSessionToken(sessionToken)
                setSmallIcon(R.drawable.ic_notification)
                // Later calls override earlier ones, so the final set is play/pause, next, fast
                // forward and stop enabled, with previous and rewind off.
                setUsePlayPauseActions(true)
                setUseNextAction(true)
                setUseChronometer(false)
                setUsePreviousAction(false)
                setUseRewindAction(false)
                setUseFastForwardAction(false)
                setUseFastForwardAction(true)
                setUseStopAction(true)
                setColorized(true)
            }
    }


    /**
     * Inner so it can use the outer context, scope and playerProvider.
     */
    private inner class DescriptionAdapter(private val mediaController: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * URI of the last artwork requested; a different URI triggers a new load.
         */
        var currentIconUri: Uri? = null
        /**
         * Last loaded artwork; stays null while a load runs or after a failed load.
         */
        var currentBitmap: Bitmap? = null

        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            mediaController.sessionActivity

        /**
         * Falls back to a fixed text when the session metadata has no subtitle.
         */
        override fun getCurrentContentText(player: Player) =
            (mediaController.metadata.description.subtitle as String?) ?: "Datenfreiheit! - Sample Podcast"


        override fun getCurrentContentTitle(player: Player): String {
            // The provider is invoked before the title is read and its result is dropped, so it
            // only matters for its side effects.
            playerProvider()
            return (mediaController.metadata.description.title as String?) ?: "Sample Podcast"
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // A missing icon URI falls back to a fixed remote logo, so iconUri is never null past
            // this point.
            val iconUri = mediaController.metadata.description.iconUri
                ?: Uri.parse("https://podcast.example/images/logo.png")
            // Example: the first call for URI A finds currentIconUri null, starts a load and
            // returns null; a later call for A after the load succeeded returns the cached bitmap;
            // if the load failed, the bitmap stays null and each call loads again.
            return if (currentIconUri != iconUri || currentBitmap == null) {

                // Cache the bitmap for the current song so that successive calls to
                // `getCurrentLargeIcon` don't cause the bitmap to be recreated.
                currentIconUri = iconUri
                scope.launch {
                    currentBitmap = if (iconUri == null) {
                        null
                    } else {
                        resolveUriAsBitmap(iconUri)
                    }
                    // Only a successful load reaches the notification; on failure it keeps no
                    // large icon.
                    currentBitmap?.let { callback.onBitmap(it) }
                }
                // Null tells the notification manager no icon is ready yet; the bitmap arrives
                // later via the callback.
                null
            } else {
                currentBitmap
            }
        }

        override fun getCurrentSubText(player: Player): CharSequence? =
            null

        // Loads the artwork off the main thread.
        private suspend fun resolveUriAsBitmap(uri: Uri): Bitmap? {
            // Glide's get() blocks, so it runs on the IO dispatcher; only ExecutionException is
            // turned into null, and other exceptions propagate into the launched coroutine.
            return withContext(Dispatchers.IO) {
                // get() blocks the calling thread until Glide finishes; a failed load gives no
                // bitmap.
                try {
                    Glide.with(context).asBitmap().load(uri).submit().get()
                } catch (e: ExecutionException) {
                    null
                }
            }
        }
    }

}
