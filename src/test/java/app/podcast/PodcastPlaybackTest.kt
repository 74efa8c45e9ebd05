/*
 * Runs the podcast service under Robolectric with a real ExoPlayer on a generated ten-second WAV
 * file. Each step seeks the player, asks the service to save, and polls the database row until the
 * expected progress appears. Exceptions that escape onto the test thread are collected and must be
 * none at the end.
 */
package app.podcast

import android.net.Uri
import android.os.Looper
import app.podcast2.PodcastEntity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import de.priletia.lfdi.app.data.database.StorageDatabase
import de.priletia.lfdi.app.podcast.playback.PodcastService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.priletia.lfdi.app.HostedMediaController
import de.priletia.lfdi.app.HostedMediaSession
import de.priletia.lfdi.app.HostedTransportControls
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.OffsetDateTime

/** The rules playback rests on: the service saves the position, and an episode's end as completed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostedMediaSession::class, HostedMediaController::class, HostedTransportControls::class])
class PodcastPlaybackTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = StorageDatabase.getInstance(context)

    /** Ten seconds of 8 kHz 8-bit mono silence. */
    private fun wav(): File {
        // 8,000 samples per second for ten seconds gives 80,000 one-byte samples, which is the
        // 10,000 ms duration asserted later.
        val samples = 80_000
        val b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN)
        // Writes the standard 44-byte RIFF/WAVE header: the RIFF size is 36 plus the data size,
        // followed by a 16-byte fmt chunk (PCM format 1, one channel, 8,000 Hz, 8,000 bytes per
        // second, one-byte blocks, 8 bits) and the data chunk length.
        b.put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(samples)
        // In unsigned 8-bit PCM, 0x80 is the midpoint, so every sample is silence.
        repeat(samples) { b.put(0x80.toByte()) }
        return File(context.cacheDir, "episode.wav").apply { writeBytes(b.array()) }
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        // Gives up after 500 rounds of idling the main looper and sleeping 10 ms, about five
        // seconds. The check runs after each idle, so work posted to the main thread has already
        // run.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun progress() = runBlocking { db.getItemDao().getPodcastById(7)!!.progress }

    @Test
    fun serviceSavesThePositionAndAnEpisodeEndAsCompleted() {
        // the notification's artwork ("img") can't be loaded: the notification goes without it
        val uncaught = ArrayList<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Collects whatever escapes onto this thread instead of letting it end the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        runBlocking {
            // maxProgress 100_000 is the value the completed case below expects progress to take.
            db.getItemDao().insertPodcasts(arrayOf(PodcastEntity(7, "Folge 7", "link", OffsetDateTime.now(), "img",
                "LfDI", "Text", "https://x.example/7.mp3", "00:10", "audio/wav", maxProgress = 100_000)))
        }
        val controller = Robolectric.buildService(PodcastService::class.java)
        val service = controller.get()
        service.injected = true // the DI component's job: the app's player
        service.player = ExoPlayer.Builder(context).build()
        controller.create()
        val player = service.player
        player.setMediaItem(MediaItem.Builder().setMediaId("7").setUri(Uri.fromFile(wav())).build())
        player.prepare()
        waitFor("duration") { player.duration != C.TIME_UNSET }
        assertEquals(10_000L, player.duration)

        // 4,000 of 10,000 ms leaves 6 s, so the plain position is stored.
        player.seekTo(4_000)
        service.savePodcastProgress()
        waitFor("saved position") { progress() == 4_000L }
        assertEquals("7", context.getSharedPreferences("recent_podcast", 0).getString("recent_podcast_key", null))

        // under 2 s left: stored at full length, which the list shows as completed
        player.seekTo(8_500)
        // With a duration of 10,000 ms, a position of 8,500 leaves 1,500 ms, so the expected value
        // is maxProgress 100_000 rather than 8,500.
        service.savePodcastProgress()
        waitFor("completed") { progress() == 100_000L }

        player.seekTo(7_500) // exactly 2.5 s left: a plain position again
        service.savePodcastProgress()
        waitFor("position 7500") { progress() == 7_500L }
        controller.destroy()
        // The old handler is restored before the final assertion, so a failure there doesn't leave
        // the collector installed.
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), uncaught)
    }
}
