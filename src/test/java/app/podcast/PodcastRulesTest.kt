/*
 * Checks the podcast tab against the app's real database, remote mediator and list adapter. The
 * first test stores a one-item RSS feed twice from a mock web server, with a saved position
 * written in between, and expects that position to survive. The second binds six episodes with
 * varied progress and download states and checks each row's icons. It then checks that a download
 * click starts the download service with the episode's request.
 */
package app.podcast

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.podcast.episodes.PodcastAdapter
import app.podcast.playback.RecentPodcastStorage
import app.podcast2.PodcastRemoteMediator
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.data.database.StorageDatabase
import de.priletia.lfdi.stubs.StandInServer
import downloads.DownloadTracker
import httpclient.HttpClients
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import podcast.PodcastEpisode
import java.io.File
import java.time.OffsetDateTime

/** The rules the Podcast tab rests on: stored feed and saved position, the list's row states. */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class PodcastRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * One item whose guid ends in p=3301, the id the episode is expected under, with an MP3
     * enclosure.
     */
    private val feed = """<?xml version="1.0" encoding="UTF-8"?><rss xmlns:itunes="http://www.itunes.com/dtds/podcast-1.0.dtd"><channel><title>T</title>
        <item><title>Folge 1</title><guid>https://www.feed-source.example/?p=3301</guid><pubDate>Thu, 01 Feb 2024 08:00:00 +0100</pubDate>
        <itunes:duration>00:30</itunes:duration><enclosure url="https://www.feed-source.example/e1.mp3" length="3200000" type="audio/mpeg"/></item></channel></rss>"""

    @Test
    fun feedStoredAgainKeepsTheSavedPosition() = runBlocking {
        val server = MockWebServer()
        // The override sends the app's requests to the mock server on this port, so the mediator
        // reads the queued feed.
        HttpClients.client = StandInServer.redirectingClient(server.port)
        try {
            val db = StorageDatabase.getInstance(context)
            db.clearAllTables() // the app's one database outlives Robolectric's app between tests
            val mediator = PodcastRemoteMediator(db, PodcastApi())
            val state = PagingState<Int, app.model.PodcastEntity>(emptyList(), null, PagingConfig(20), 0)
            // One queued feed response for each of the two REFRESH loads below.
            repeat(2) { server.enqueue(MockResponse().setBody(feed)) }
            // With no rows stored yet, the mediator asks for a refresh on launch.
            assertEquals(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH, mediator.initialize())
            assertTrue(mediator.load(LoadType.REFRESH, state) is RemoteMediator.MediatorResult.Success)
            // A newly stored episode starts with maxProgress 100_000.
            assertEquals(100_000L, db.getItemDao().getPodcastById(3301)!!.maxProgress)

            RecentPodcastStorage(context).saveRecentPodcast("3301", 90_000L) // through updatePodcasts
            assertEquals(90_000L, db.getItemDao().getPodcastById(3301)!!.progress)
            assertEquals("3301", context.getSharedPreferences("recent_podcast", 0).getString("recent_podcast_key", null))

            // The second refresh stores the same episode again, and the saved 90,000 ms must
            // survive it rather than be reset by the feed.
            assertTrue(mediator.load(LoadType.REFRESH, state) is RemoteMediator.MediatorResult.Success)
            assertEquals(90_000L, db.getItemDao().getPodcastById(3301)!!.progress)
            assertEquals(RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH, mediator.initialize())
        } finally {
            // Clearing the override and stopping the server in finally keeps a failed assertion
            // from leaving later tests pointed at a closed server.
            HttpClients.client = null
            server.shutdown()
        }
    }

    /**
     * The last two arguments are the saved progress and the episode's length in ms; the rest stays
     * the same for each episode.
     */
    private fun episode(id: Int, progress: Long, length: Long) = PodcastEpisode(id, "Folge $id",
        OffsetDateTime.parse("2024-02-01T08:00:00+01:00"), "img", "<p>Text</p>", "link", "https://x.example/$id.mp3",
        "audio/mpeg", "LfDI", "00:30", progress, length)

    @Test
    fun rowsShowCompletionAndDownloadState() {
        val dbProvider = StandaloneDatabaseProvider(context)
        val cache = SimpleCache(File(context.cacheDir, "podcasts-test"), NoOpCacheEvictor(), dbProvider)
        val tracker = DownloadTracker(context, DownloadManager(context, dbProvider, cache, DefaultHttpDataSource.Factory(), Runnable::run))
        val adapter = PodcastAdapter(tracker, { _, _ -> }, { _, _, _ -> })
        // Episodes 1 and 2 sit 1,900 ms and exactly 2,000 ms from their 60,000 ms end. Episodes 3
        // to 6 get the four download states set below, and episode 1 has no download.
        val episodes = listOf(episode(1, 58_100, 60_000), episode(2, 58_000, 60_000), episode(3, 0, 60_000),
            episode(4, 0, 60_000), episode(5, 0, 60_000), episode(6, 0, 60_000))
        fun track(id: Int, state: Int) {
            val uri = Uri.parse(episodes[id - 1].audioUrl)
            // Each download is keyed by the episode's audio URI, and a failure reason is given
            // only with STATE_FAILED.
            tracker.downloads[uri] = Download(DownloadRequest.Builder("$id", uri).build(), state, 0, 0, -1, 0,
                if (state == Download.STATE_FAILED) Download.FAILURE_REASON_UNKNOWN else Download.FAILURE_REASON_NONE)
        }
        track(3, Download.STATE_QUEUED); track(4, Download.STATE_DOWNLOADING)
        track(5, Download.STATE_COMPLETED); track(6, Download.STATE_FAILED)

        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        // A RESUMED lifecycle lets submitData deliver the page, and idling the main looper then
        // applies it, so all six items are counted.
        adapter.submitData(owner.lifecycle, PagingData.from(episodes))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, adapter.itemCount)
        // Episode 2 becomes the current one, so its completed icon stays hidden whatever its
        // progress.
        adapter.setSelectedId("2")

        val parent = FrameLayout(ContextThemeWrapper(context, R.style.Theme_LfDI))
        val rows = (0 until 6).map { i ->
            (adapter.onCreateViewHolder(parent, 0) as PodcastAdapter.PodcastViewHolder).also { adapter.onBindViewHolder(it, i) }
        }
        // completed: under 2 s left, and not the current episode
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), rows.take(3).map { it.completedIcon.visibility })
        // Clearing the selection and rebinding row 1 leaves only the time rule: 58,000 of 60,000
        // ms is not under the limit, so the icon stays hidden.
        adapter.setSelectedId("")
        adapter.onBindViewHolder(rows[1], 1)
        assertEquals(View.GONE, rows[1].completedIcon.visibility) // exactly 2 s left

        // Compares icons by the drawable resource id the button's image was created from.
        fun icon(row: PodcastAdapter.PodcastViewHolder) = shadowOf(row.downloadButton.drawable).createdFromResId
        assertEquals(R.drawable.ic_download, icon(rows[0]))
        assertEquals(R.drawable.ic_downloading, icon(rows[2]))
        // While a download runs, the button is replaced by the progress layout; INVISIBLE rather
        // than GONE keeps the button's space in the row.
        assertEquals(View.INVISIBLE, rows[3].downloadButton.visibility)
        assertEquals(View.VISIBLE, rows[3].downloadProgressLayout.visibility)
        assertEquals(R.drawable.ic_download_done, icon(rows[4]))
        // A failed download looks like no download: a plain icon and no progress layout.
        assertEquals(R.drawable.ic_download, icon(rows[5]))
        assertEquals(View.GONE, rows[5].downloadProgressLayout.visibility)

        // a click on a row without a download starts one through PodcastDownloadService
        rows[0].downloadButton.performClick()
        // Robolectric records started services instead of running them, so the intent can be
        // inspected.
        val started = shadowOf(context).nextStartedService
        assertEquals("de.priletia.lfdi.app.podcast.download.PodcastDownloadService", started.component!!.className)
        val request = started.getParcelableExtra<DownloadRequest>("download_request")!!
        assertEquals("1", request.id)
        assertEquals("Folge 1", String(request.data, Charsets.UTF_8))
        // SimpleCache allows one instance per folder, so releasing it lets a later test open the
        // same one.
        cache.release()
    }
}
