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
import playback.BasePodcastService
import playback.NoisyReceiver
import playback.PodcastNotificationListener
import app.podcast.playback.PodcastNotificationManager
import playback.PodcastPlayerListener
import playback.PodcastPreparer
import app.podcast.playback.RecentPodcastStorage
import r3.e1_2
import r3.p_2

class PodcastService : BasePodcastService() {

    companion object {
        val TAG: String = PodcastService::class.simpleName as String
        var currentTitle: String = ""
    }

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaController: MediaControllerCompat
    lateinit var player: p_2
    private lateinit var noisyReceiver: NoisyReceiver
    private lateinit var mediaSessionConnector: PodcastNotificationManager
    private lateinit var podcastPreparer: PodcastPreparer
    private lateinit var recentPodcastStorage: RecentPodcastStorage

    private var initialized = false

    private val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; work runs on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // The parent ids here must match the roots handed out by onGetRoot; any other id gets a
        // null result.
        result.sendResult(when(parentId) {
            "recent_media_root" -> {
                var recentPodcastItem: MediaBrowserCompat.MediaItem? = null
                // The recent podcast id is stored as a string and parsed to an Int; a non-numeric
                // or unknown id falls into the catch and yields an empty list.
                val recentPodcastId = recentPodcastStorage.preferences.getString("recent_podcast_key", null)
                if (recentPodcastId != null) {
                    try {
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
                // Returning here keeps the outer sendResult from running, so the result is sent
                // only once.
                result.sendResult(null)
                return
            }
        })
    }


    override fun onCreate() {
        super.onCreate()

        mediaSession = MediaSessionCompat(this, TAG).apply {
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

        player.H(PodcastPlayerListener(this))

        // Publishing the token lets browser clients connect; the controller is built on the same
        // token so it drives this session.
        sessionToken = mediaSession.sessionToken
        mediaController = MediaControllerCompat(this, mediaSession.sessionToken)

        noisyReceiver = NoisyReceiver(this, mediaController)
        podcastPreparer = PodcastPreparer(this, player)
        recentPodcastStorage = RecentPodcastStorage(applicationContext)

        mediaSessionConnector = PodcastNotificationManager(this, mediaSession.sessionToken, PodcastNotificationListener(this)) {
            player.L()
            // Falls back to an empty title when there is no current item.
            currentTitle = player.x()?.g ?: ""
        }.also { mediaSessionConnector ->
            mediaSessionConnector.notificationManager.d(player)
        }


        with(x3.a_2(mediaSession)) {
            // Playback preparer
            val preparer = podcastPreparer
            val currentPreparer = j
            // The identity check makes a repeated call a no-op; the old preparer is dropped and
            // the new one is never added twice.
            if (currentPreparer !== preparer) {
                if (currentPreparer != null) {
                    d.remove(currentPreparer)
                }
                j = preparer
                if (!d.contains(preparer)) {
                    d.add(preparer)
                }
                e()
            }

            // Enabled playback actions
            val enabledActions = (PlaybackStateCompat.ACTION_PLAY_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_STOP
                    or PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_FAST_FORWARD
                    or PlaybackStateCompat.ACTION_REWIND
                    or PlaybackStateCompat.ACTION_SEEK_TO)
            // The action mask is reassigned, and e() called, only when it differs from the current
            // one.
            if (l != enabledActions) {
                l = enabledActions
                e()
            }

            // Queue navigator
            val queueNavigator = PlayerQueueNavigator()
            val currentNavigator = k
            if (currentNavigator !== queueNavigator) {
                if (currentNavigator != null) {
                    d.remove(currentNavigator)
                }
                k = queueNavigator
                if (!d.contains(queueNavigator)) {
                    d.add(queueNavigator)
                }
            }

            // Player, which has to run on the connector's looper
            val newPlayer: e1_2 = player
            q5.u_2.a(newPlayer.N() === b)
            i?.A(c)
            i = newPlayer
            newPlayer.H(c)
            e()
            d()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling first stops pending progress saves before the session and player are
        // released.
        scope.cancel()
        mediaSession.isActive = false
        mediaSession.release()

        noisyReceiver.unregister()

        player.a()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // Only a true EXTRA_RECENT hint selects the recent root; everything else gets the empty
        // root.
        rootHints?.let { hints ->
            if (hints.getBoolean(BrowserRoot.EXTRA_RECENT)) {
                return BrowserRoot("recent_media_root", null)
            }
        }

        return BrowserRoot("empty_media_root", null)
    }

    private inner class PlayerQueueNavigator : x3.b_2(mediaSession) {
        override fun n(player: e1_2, windowIndex: Int): MediaDescriptionCompat {
            val description = player.U()
            return MediaDescriptionCompat.Builder()
                .setTitle(description.g)
                .setSubtitle(description.l)
                .setIconUri(description.s)
                .setMediaUri(description.n)
                .build()
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY
    }

    fun getNoisyReceiver() = noisyReceiver

    fun savePodcastProgress() {
        scope.launch {
            player.x()?.let { mediaItem ->
                mediaItem.g?.let { mediaId ->
                    val podcastDao = StorageDatabase.getInstance(this@PodcastService).getItemDao()

                    val podcastEntity = podcastDao.getPodcastById(mediaId.toInt())
                    // Progress is written only for items that already have a row; an unknown id
                    // changes nothing.
                    if (podcastEntity != null) {
                        val progress = player.W()
                        podcastEntity.progress = progress
                        podcastDao.updatePodcasts(arrayOf(podcastEntity))
                        recentPodcastStorage.saveRecentPodcast(mediaId, progress)
                    }
                }
            }

        }
    }

}
