/*
 * Plays podcast episodes through an ExoPlayer, exposes them to media browsing clients via a
 * MediaSessionCompat, and saves listening progress. onCreate builds the session first, then wires
 * a controller, a becoming-noisy receiver, a playback preparer, a notification manager and a
 * MediaSessionConnector around the player. player is read in onCreate but never assigned in this
 * class, so it must already be initialized once super.onCreate returns. onGetRoot picks one of two
 * roots, and onLoadChildren answers the recent root with at most one item. savePodcastProgress
 * writes the position on a main-thread coroutine scope that onDestroy cancels.
 */
package de.priletia.lfdi.app.podcast.playback

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import de.priletia.lfdi.app.data.database.StorageDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mapper.toEntity
import mapper.toMediaItem
import app.podcast.playback.InjectedPodcastService
import app.podcast.playback.BecomingNoisyReceiver
import app.podcast.playback.ServiceNotificationListener
import app.podcast.playback.PodcastNotificationManager
import app.podcast.playback.PlaybackEventListener
import app.podcast.playback.PodcastPlaybackPreparer
import app.podcast.playback.RecentPodcastStorage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

class PodcastService : InjectedPodcastService() {

    companion object {
        @JvmField val TAG: String = PodcastService::class.simpleName as String
        /**
         * Set by the notification manager callback to the current item's media id, or to an empty
         * string when nothing is loaded.
         */
        @JvmField var currentTitle: String = ""
    }

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaController: MediaControllerCompat
    lateinit var player: ExoPlayer
    private lateinit var noisyReceiver: BecomingNoisyReceiver
    lateinit var podcastNotificationManager: PodcastNotificationManager
    private lateinit var podcastPreparer: PodcastPlaybackPreparer
    private lateinit var recentPodcastStorage: RecentPodcastStorage

    @JvmField var initialized = false

    private val job = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed progress save from cancelling later launches; onDestroy
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // The recent root yields zero or one item and the empty root yields an empty list. Any
        // other parent id sends null and returns early, so sendResult is never called twice.
        result.sendResult(when(parentId) {
            "recent_media_root" -> {
                var recentPodcastItem: MediaBrowserCompat.MediaItem? = null
                // The id is stored as a string and parsed with toInt below; a non-numeric id
                // throws, the catch swallows it, and the list stays empty.
                val recentPodcastId = recentPodcastStorage.preferences.getString("recent_podcast_key", null)
                if (recentPodcastId != null) {
                    try {
                        // Uses the blocking DAO query, so the lookup runs on whatever thread calls
                        // onLoadChildren.
                        recentPodcastStorage.database.getItemDao().getPodcastByIdBlocking(recentPodcastId.toInt())?.let { podcastEntity ->
                            recentPodcastItem = podcastEntity.toEntity().toMediaItem(this)
                        }
                    } catch (e: Exception) {
                        // An unreadable or unknown recent podcast leaves the list empty
                    }
                }

                recentPodcastItem?.let { mediaItem ->
                    mutableListOf(mediaItem)
                } ?: mutableListOf<MediaBrowserCompat.MediaItem>()
            }
            "empty_media_root" -> {
                mutableListOf<MediaBrowserCompat.MediaItem>()
            }
            else -> {
                result.sendResult(null)
                return
            }
        })
    }


    override fun onCreate() {
        super.onCreate()

        // Built before anything else because its token feeds the controller, the notification
        // manager and the connector.
        mediaSession = MediaSessionCompat(this, TAG).apply {
            // With no launch intent for the package, the session activity is set to null.
            val sessionActivityIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
                PendingIntent.getActivity(this@PodcastService, 0, sessionIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    0
                })
            }

            setSessionActivity(sessionActivityIntent)
            isActive = true
        }

        // The listener gets the service itself, so it can reach the members exposed here.
        player.addListener(PlaybackEventListener(this))

        // Assigning the browser service's token publishes this session to connecting clients.
        sessionToken = mediaSession.sessionToken
        mediaController = MediaControllerCompat(this, mediaSession.sessionToken)

        noisyReceiver = BecomingNoisyReceiver(this, mediaController)
        podcastPreparer = PodcastPlaybackPreparer(this, player)
        recentPodcastStorage = RecentPodcastStorage(applicationContext)

        // The callback copies the current media id into currentTitle; the also block binds the
        // same player to the notification.
        podcastNotificationManager = PodcastNotificationManager(this, mediaSession.sessionToken, ServiceNotificationListener(this)) {
            currentTitle = player.currentMediaItem?.mediaId ?: ""
        }.also { mediaSessionConnector ->
            mediaSessionConnector.notificationManager.setPlayer(player)
        }


        // The action mask offers play, pause, stop, fast forward, rewind and seek but no skip
        // actions; queue descriptions come from PlayerQueueNavigator.
        with(MediaSessionConnector(mediaSession)) {
            // Playback preparer
            setPlaybackPreparer(podcastPreparer)

            // Enabled playback actions
            val enabledActions = (PlaybackStateCompat.ACTION_PLAY_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_STOP
                    or PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_FAST_FORWARD
                    or PlaybackStateCompat.ACTION_REWIND
                    or PlaybackStateCompat.ACTION_SEEK_TO)
            setEnabledPlaybackActions(enabledActions)

            // Queue navigator
            setQueueNavigator(PlayerQueueNavigator())

            // Player, which has to run on the connector's looper
            setPlayer(player)
        }

    }

    /**
     * The scope is cancelled before the player is released, so no pending save reads a released
     * player; the player is released last.
     */
    override fun onDestroy() {
        super.onDestroy()

        scope.cancel()
        mediaSession.isActive = false
        mediaSession.release()

        noisyReceiver.unregister()

        player.release()
    }

    /**
     * Never returns null, so every client is accepted; only a true EXTRA_RECENT hint leads to the
     * recent root.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        rootHints?.let { hints ->
            if (hints.getBoolean(BrowserRoot.EXTRA_RECENT)) {
                return BrowserRoot("recent_media_root", null)
            }
        }

        return BrowserRoot("empty_media_root", null)
    }

    private inner class PlayerQueueNavigator : TimelineQueueNavigator(mediaSession) {
        /**
         * windowIndex is ignored: each queue entry is described from the player's current metadata
         * and current item URI.
         */
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            val description = player.mediaMetadata
            return MediaDescriptionCompat.Builder()
                .setTitle(description.title)
                .setSubtitle(description.subtitle)
                .setIconUri(description.artworkUri)
                .setMediaUri(player.currentMediaItem?.localConfiguration?.uri)
                .build()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after killing it.
        return Service.START_STICKY
    }

    fun getNoisyReceiver() = noisyReceiver

    /**
     * Must be called on the main thread's terms, because the launched coroutine reads the player
     * on Dispatchers.Main.
     */
    fun savePodcastProgress() {
        scope.launch {
            player.currentMediaItem?.let { mediaItem ->
                mediaItem.mediaId.let { mediaId ->
                    val podcastDao = StorageDatabase.getInstance(this@PodcastService).getItemDao()

                    // The media id must parse as an Int to find the stored episode; if no entity
                    // matches, nothing is written.
                    val podcastEntity = podcastDao.getPodcastById(mediaId.toInt())
                    if (podcastEntity != null) {
                        // Within 2 s of its end an episode is stored at its full length, which the list
                        // shows as completed.
                        val progress = if (player.duration - player.currentPosition in 0 until 2000) podcastEntity.maxProgress else player.currentPosition
                        podcastEntity.progress = progress
                        podcastDao.updatePodcasts(arrayOf(podcastEntity))
                        // Recent storage receives the same value, so the recent root and the
                        // database agree.
                        recentPodcastStorage.saveRecentPodcast(mediaId, progress)
                    }
                }
            }

        }
    }

}
