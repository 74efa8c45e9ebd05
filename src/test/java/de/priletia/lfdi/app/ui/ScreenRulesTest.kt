package de.priletia.lfdi.app.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import app.content.CarouselItem
import app.mastodon.mapper.MastodonMapper
import app.mastodon.entity.MastodonStatus as ServerStatus
import app.network.mastodon.MastodonApi
import app.newsui.CarouselAdapter
import app.repository.mastodon.MastodonContextPagingSource
import app.repository.mastodon.MastodonNewItemDetector
import app.repository.mastodon.MastodonRepository
import app.repository.mastodon.MastodonStatusContextRemoteMediator
import app.repository.mastodon.MastodonStatusRemoteMediator
import app.repository.news.NewsRemoteMediator
import app.web.LoadStateAdapter
import app.web.LoadStateViewHolder
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.data.database.StorageDatabase
import de.priletia.lfdi.app.data.network.ApiResult
import de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel
import de.priletia.lfdi.stubs.StandInServer
import httpclient.HttpClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import news.NewsApi
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The rules the News, More and Mastodon screens rest on, against the stand-in servers and an in-memory database. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class ScreenRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets DAO calls run on the test thread inside runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, StorageDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A new server per test instance, unlike TestApp, which keeps one for the whole run.
     */
    private val server = StandInServer.start()
    /**
     * An empty paging state (no pages, no anchor, page size 20) passed to every mediator load, as
     * on a first refresh.
     */
    private val noPages = PagingState<Int, Nothing>(emptyList(), null, PagingConfig(20), 0)

    @Before
    fun setUp() {
        HttpClients.client = server.redirectingClient()
        // The detector's flag is static and outlives a test, so it is reset before each one.
        MastodonNewItemDetector.newItemFound = false
    }

    @After
    fun tearDown() {
        // The override is cleared before the server it pointed at is closed.
        HttpClients.client = null
        server.close()
        db.close()
    }

    /**
     * The unchecked cast holds because noPages contains no pages, so no value of the wrong type
     * can be read from it. The load type defaults to REFRESH.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <V : Any> load(mediator: RemoteMediator<Int, V>, type: LoadType = LoadType.REFRESH) =
        runBlocking { mediator.load(type, noPages as PagingState<Int, V>) }

    /**
     * A refresh with no key, load size 50 and placeholders off. The cast to Page fails the test if
     * the source returns an error or an invalid result.
     */
    private fun <V : Any> items(source: PagingSource<Int, V>) = runBlocking {
        (source.load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page<Int, V>).data
    }

    @Test
    fun newsMediatorFillsBothCategoriesAndSkipsAFreshRefresh() = runBlocking {
        val mediator = NewsRemoteMediator("Datenschutz", db, NewsApi())
        // On an empty database the mediator asks for an initial refresh.
        assertEquals(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH, mediator.initialize())
        assertTrue(load(mediator) is RemoteMediator.MediatorResult.Success)
        val dao = db.getNewsDao()
        // A single refresh by the Datenschutz mediator fills both categories. Each list is
        // non-empty, every item carries its own category, and no id appears in both.
        val privacy = items(dao.pagingNewsByCategory("Datenschutz"))
        val freedom = items(dao.pagingNewsByCategory("Informationsfreiheit"))
        assertTrue(privacy.isNotEmpty() && freedom.isNotEmpty())
        assertTrue(privacy.all { "Datenschutz" in it.categories } && freedom.all { "Informationsfreiheit" in it.categories })
        assertTrue(privacy.map { it.id }.intersect(freedom.map { it.id }.toSet()).isEmpty())
        // Once the refresh has stored data, initialize skips the initial refresh.
        assertEquals(RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH, mediator.initialize())
    }

    @Test
    fun carouselWrapsAroundWithOneExtraPageAtEachEnd() {
        val adapter = CarouselAdapter { }
        // Three items titled A, B and C, with ids 0 to 2 and links link0 to link2.
        val pages = listOf("A", "B", "C").mapIndexed { i, t -> CarouselItem(i, "", "link$i", "", t, Date()) }
        // submitData suspends while the data is collected, so it runs in a coroutine on the main
        // dispatcher. The loop below idles the main looper until the differ holds items or 5 s
        // have passed.
        CoroutineScope(Dispatchers.Main).launch { adapter.differ.submitData(PagingData.from(pages)) }
        val deadline = System.currentTimeMillis() + 5000
        while (adapter.differ.itemCount == 0 && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        // With looping on, there are 3 + 2 = 5 positions: a copy of the last item before the
        // first, and a copy of the first after the last.
        assertEquals(5, adapter.itemCount)
        val parent = FrameLayout(ContextThemeWrapper(app, R.style.Theme_AppCompat))
        // Each of the five positions is bound to a fresh holder and its title is read, giving C,
        // A, B, C, A for positions 0 to 4.
        val shown = (0 until 5).map { pos ->
            (adapter.onCreateViewHolder(parent, 0) as CarouselAdapter.CarouselViewHolder)
                .also { adapter.onBindViewHolder(it, pos) }.titleView.text.toString()
        }
        assertEquals(listOf("C", "A", "B", "C", "A"), shown)
        adapter.loopEnabled = false
        // With looping off, only the three real items remain.
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun loadStateRowShowsOnlyErrorsUnlessFull() {
        val parent = FrameLayout(ContextThemeWrapper(app, R.style.Theme_AppCompat))
        var retried = 0
        // With false, the adapter shows no row while loading (count 0) and one row on error.
        val header = LoadStateAdapter(false) { retried++ }
        header.loadState = LoadState.Loading
        assertEquals(0, header.itemCount)
        header.loadState = LoadState.Error(RuntimeException("offline"))
        assertEquals(1, header.itemCount)
        val holder = header.onCreateViewHolder(parent, header.loadState) as LoadStateViewHolder
        header.onBindViewHolder(holder, header.loadState)
        assertEquals(View.VISIBLE, holder.errorMessage.visibility)
        // The exception's own message ("offline") is not shown; the row shows the generic
        // unknown-error string.
        assertEquals(app.getString(R.string.error_unknown), holder.errorMessage.text.toString())
        assertEquals(View.GONE, holder.progressIndicator.visibility)
        // Retry calls the lambda exactly once.
        holder.retryButton.performClick()
        assertEquals(1, retried)
        // With true, a row is shown even while loading, with the progress indicator visible and
        // the retry button gone.
        val footer = LoadStateAdapter(true) { }
        footer.loadState = LoadState.Loading
        assertEquals(1, footer.itemCount)
        val loading = footer.onCreateViewHolder(parent, footer.loadState) as LoadStateViewHolder
        footer.onBindViewHolder(loading, footer.loadState)
        assertEquals(View.VISIBLE, loading.progressIndicator.visibility)
        assertEquals(View.GONE, loading.retryButton.visibility)
    }

    @Test
    fun newMastodonItemIsDetectedAgainstTheStoredNewestOriginal() = runBlocking {
        val api = MastodonApi()
        // The server's page for account 90 is fetched directly. The cast to Success fails the test
        // on any other result.
        val serverPage = (api.getPostsByAccount("90", null, null, true) as ApiResult.Success).data
        // Every status but the first is stored, giving an older timeline whose newest entry is
        // missing.
        MastodonMapper.writeStatuses(serverPage.drop(1), db.getMastodonDao()) // an older state of the timeline
        // A refresh then finds an original on the server newer than the newest stored one, and
        // sets the static flag.
        load(MastodonStatusRemoteMediator("90", db, api))
        assertTrue(MastodonNewItemDetector.newItemFound)
        MastodonNewItemDetector.newItemFound = false
        // The stored newest now matches the server, so the flag stays false.
        load(MastodonStatusRemoteMediator("90", db, api)) // nothing newer on the server
        assertFalse(MastodonNewItemDetector.newItemFound)
        val stored = items(db.getMastodonDao().getOriginalStatusesByAccount("90"))
        // The first item from the paging source is the server's first non-reply status.
        assertEquals(serverPage.first { !it.isReply }.id, stored.first().status.id)
    }

    @Test
    fun threadIsAncestorsThenStatusThenReplies() = runBlocking {
        val repository = MastodonRepository(MastodonApi(), db)
        val result = load(MastodonStatusContextRemoteMediator("1002", db, repository.mastodonApi))
        assertTrue(result is RemoteMediator.MediatorResult.Success)
        // The context source orders the thread as ancestor 1001, then status 1002, then reply
        // 1003.
        assertEquals(listOf("1001", "1002", "1003"), items(MastodonContextPagingSource(repository, "1002")).map { it.status.id })
    }

    @Test
    fun reblogIsStoredBeforeTheBoostThatPointsAtIt() {
        // A boost (id 2, by account 90) whose reblog is status 1 by account 91, carrying one image
        // attachment.
        val json = """{"id":"2","created_at":"2024-03-02T10:00:00.000Z","account":{"id":"90","username":"lfdi","acct":"lfdi",
            "created_at":"2020-01-01T00:00:00.000Z","last_status_at":"2024-03-02"},"reblog":{"id":"1","created_at":"2024-03-01T10:00:00.000Z",
            "content":"<p>Original</p>","account":{"id":"91","username":"other","acct":"other@else.example",
            "created_at":"2020-01-01T00:00:00.000Z","last_status_at":"2024-03-01"},"media_attachments":[{"id":"m","type":"image","url":"u","preview_url":"p"}]}}"""
        val boost = Gson().fromJson(json, ServerStatus::class.java)
        // mapStatusTree returns five parts; the second and fifth are not checked here.
        val (statuses, _, attachments, accounts, _) = MastodonMapper.mapStatusTree(boost)
        // The reblog (1) comes before the boost (2), whose reblog field refers to it.
        assertEquals(listOf("1", "2"), statuses.map { it.id })
        assertEquals("1", statuses[1].reblog)
        assertEquals("91", statuses[0].accountId)
        assertEquals(listOf("90", "91"), accounts.map { it.id })
        // The attachment is mapped to the reblogged status 1, not to the boost.
        assertEquals(listOf("1"), attachments.map { it.statusId })
    }

    @Test
    fun moreViewModelSeedsThenStoresTheDownloadedLegalTexts() = runBlocking {
        val dbProvider = StandaloneDatabaseProvider(app)
        // NoOpCacheEvictor never evicts. The cache folder is under cacheDir, and release at the
        // end frees it, since a second SimpleCache on the same folder is refused while one is
        // open.
        val cache = SimpleCache(app.cacheDir.resolve("test-cache"), NoOpCacheEvictor(), dbProvider)
        // The download manager's executor runs each task on the calling thread. Building the view
        // model is enough to start filling the texts; the instance is not kept.
        MoreViewModel(app, db, DownloadManager(app, dbProvider, cache, DefaultHttpDataSource.Factory()) { it.run() })
        // The legal text is polled every 50 ms for up to 10 s, until it contains "Musterstraße".
        val deadline = System.currentTimeMillis() + 10_000
        var legal = ""
        while (!legal.contains("Musterstraße") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            legal = db.getCarouselDao().getLegal().first()
        }
        assertTrue(legal, legal.contains("Musterstraße"))
        // The data-protection text is stored by the same run and is checked once the legal text
        // has arrived.
        assertTrue(db.getCarouselDao().getDataProtection().first().contains("keine personenbezogenen Daten"))
        cache.release()
    }
}
