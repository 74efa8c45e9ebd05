/*
 * Opens the Podcast tab through TestApp.launch, which also binds PodcastService, whose player the
 * tests inspect. The tests check the episode list, playing and pausing with a notification posted
 * while playing, pausing when audio becomes noisy, and downloading then deleting an episode. Each
 * test finds episode 2's row as the RecyclerView child that shows its title and clicks a button
 * inside it. Robolectric runs no started service by itself, so runDownloadService takes the
 * started intents and feeds each command to one PodcastDownloadService controller, which is kept
 * for the rest of the test.
 */
package de.priletia.lfdi.app.ui

import android.content.Intent
import android.app.NotificationManager
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.Download
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.HostedMediaController
import de.priletia.lfdi.app.HostedMediaSession
import de.priletia.lfdi.app.HostedTransportControls
import de.priletia.lfdi.app.TestApp
import de.priletia.lfdi.app.podcast.download.PodcastDownloadService
import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog

/** What the Podcast tab does, from MainActivity with the stand-in servers (two 10 s episodes, ids 3302 and 3301). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostedMediaSession::class, HostedMediaController::class, HostedTransportControls::class])
class PodcastTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = TestApp.launch(R.id.navigation_podcast)
    private val root get() = activity.window.decorView
    private val fragment get() = TestApp.current(activity) as PodcastFragment
    /**
     * A getter, so it reads the player of the service that launch bound for this test's activity.
     */
    private val player get() = TestApp.podcastService.player

    /** A view of the row of episode 2 (id 3302, the newest). */
    private fun firstRow(id: Int): View =
        TestApp.find(fragment.recyclerView) { "Folge 2: Cookies und Einwilligung" in TestApp.texts(it) && it.parent == fragment.recyclerView }!!
            .findViewById(id)

    /**
     * Null until the first command. Later commands go to the same controller, as Android delivers
     * them to the running instance.
     */
    private var downloadService: ServiceController<PodcastDownloadService>? = null

    /** Runs the download service that the app started, as Android would (one instance, many commands). */
    private fun runDownloadService() {
        // Started intents are consumed in order, and those of other services are skipped until the
        // download service's intent is reached.
        var intent = shadowOf(app).nextStartedService
        while (intent != null && intent.component!!.className != PodcastDownloadService::class.java.name) {
            intent = shadowOf(app).nextStartedService
        }
        // withIntent sets the intent the existing controller delivers with its next command.
        // startCommand(0, 1) passes flags 0 and start id 1.
        val service = downloadService?.withIntent(intent)
            ?: Robolectric.buildService(PodcastDownloadService::class.java, intent).create().also { downloadService = it }
        service.startCommand(0, 1)
        TestApp.settle()
    }

    @Test
    fun episodesShow() {
        val texts = TestApp.texts(root)
        assertTrue(texts.toString(), "Folge 2: Cookies und Einwilligung" in texts && "Folge 1: Was ist Datenschutz?" in texts)
        assertTrue("01.03.2024, 07:00" in texts)
        assertTrue(texts.any { it.contains("00:10") })
    }

    @Test
    fun playAndPauseThroughThePodcastService() {
        // Robolectric renders the 10 s episode at once: the user pauses as soon as it plays.
        var notificationWhilePlaying = false
        // The listener acts only on the first switch to playing. It records whether any
        // notification is posted by then and posts the pause click to the main looper, so the
        // click runs after the current callbacks.
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (!isPlaying || notificationWhilePlaying) return
                notificationWhilePlaying = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty()
                // after the screen has seen it play
                Handler(Looper.getMainLooper()).post { fragment.currentlyPlayingPlayPauseButton.performClick() }
            }
        })
        firstRow(R.id.item_podcast_button).performClick()
        TestApp.settle()
        // Media id 3302 is the episode of the clicked row.
        assertEquals("3302", player.currentMediaItem!!.mediaId)
        assertTrue(notificationWhilePlaying)
        // playWhenReady being false shows that the posted click paused the player.
        assertFalse(player.playWhenReady)
        assertTrue(TestApp.texts(root).toString(), "Folge 2: Cookies und Einwilligung" in TestApp.texts(fragment.currentlyPlayingLayout))
    }

    @Test
    fun audioBecomingNoisyPauses() {
        firstRow(R.id.item_podcast_button).performClick()
        TestApp.settle()
        // This confirms playback started, so the later false can only come from the broadcast.
        assertTrue(player.playWhenReady)
        // This is the system broadcast sent when audio output leaves headphones. The pause that
        // follows shows the app reacts to it while playing.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        TestApp.settle()
        assertFalse(player.playWhenReady)
    }

    @Test
    fun downloadThenDeleteAfterConfirmation() {
        // On an episode not yet downloaded, the button starts a download. On the completed one
        // (below), it opens a confirmation dialog before deleting.
        firstRow(R.id.item_podcast_download).performClick()
        runDownloadService()
        // The download index is keyed by the media id.
        val download = fragment.downloadManager.downloadIndex.getDownload("3302")
        assertEquals(Download.STATE_COMPLETED, download!!.state)
        firstRow(R.id.item_podcast_download).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.settle(500)
        runDownloadService()
        // repeat runs 20 times but settles only while the download is still in the index, so it
        // waits up to 20 settle periods of 500 ms.
        repeat(20) { if (fragment.downloadManager.downloadIndex.getDownload("3302") != null) TestApp.settle(500) }
        // getDownload gives null once the entry is removed, so the safe call yields a null state.
        assertEquals(null, fragment.downloadManager.downloadIndex.getDownload("3302")?.state)
    }
}
