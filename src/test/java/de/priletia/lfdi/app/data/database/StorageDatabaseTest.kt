/*
 * Runs the Room DAOs of StorageDatabase against an in-memory instance, so each test starts from
 * empty tables and the schema is checked when the database opens. Small builders create news,
 * podcast and Mastodon rows that differ by id and day. page() runs one PagingSource load and casts
 * the result to a Page, so an error result fails the test with a ClassCastException. The tests
 * cover news ordering and insert-ignore, podcast progress surviving a re-insert, paging with
 * invalidation, composed Mastodon statuses, one-time seeding of the legal texts, and the shared
 * instance.
 */
package de.priletia.lfdi.app.data.database

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.room.Room
import app.mastodon.*
import app.model.NewsEntity
import app.model.PodcastEntity
import de.priletia.lfdi.app.data.network.legal.entities.LegalNetworkDict
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.OffsetDateTime
import java.util.Date

/** The DAOs through the real StorageDatabase (StorageDatabase_Impl, schema check included). */
@RunWith(RobolectricTestRunner::class)
class StorageDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the blocking DAO calls run on the test thread, which Room
     * otherwise rejects. JUnit creates a new test object for each test method, so each test gets
     * its own empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, StorageDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Closes the in-memory database after each test, which drops its contents.
     */
    @After
    fun close() = db.close()

    /**
     * A Refresh with a null key loads the first page, and an Append with the previous nextKey
     * loads the next one.
     */
    private fun <V : Any> page(source: PagingSource<Int, V>, params: LoadParams<Int>) =
        runBlocking { source.load(params) } as PagingSource.LoadResult.Page<Int, V>

    /**
     * The day is multiplied by the milliseconds in one day, so day 3 gives 259,200,000 ms and
     * sorts after day 2. The html argument fills the last field, which decides whether
     * getNewsMissingContent returns the row.
     */
    private fun news(id: Long, day: Int, categories: List<String>, html: String) =
        NewsEntity(id, "News $id", "link", Date(day * 86_400_000L), categories, "", "", "img", "", "", html)

    @Test
    fun newsByCategoryNewestFirstAndStoredRowsKept() = runBlocking {
        val dao = db.getNewsDao()
        dao.insertNews(news(1, 1, listOf("Datenschutz"), ""), news(2, 3, listOf("Presse", "Datenschutz"), "<p/>"), news(3, 2, listOf("Presse"), "<p/>"))
        dao.insertNews(news(1, 1, listOf("Datenschutz"), "<p>neu</p>")) // OR IGNORE: row 1 keeps its empty html
        val page = page(dao.pagingNewsByCategory("Datenschutz"), LoadParams.Refresh(null, 10, false))
        // Only rows whose categories contain the requested one are returned, newest first: id 2
        // (day 3), then id 1 (day 1). Id 3 is tagged only "Presse".
        assertEquals(listOf(2L, 1L), page.data.map { it.id })
        // The category list survives the round trip through the database in its stored order.
        assertEquals(listOf("Presse", "Datenschutz"), page.data[0].categories)
        // Only id 1 still has empty html, because the second insert of that row was ignored; ids 2
        // and 3 carry content.
        assertEquals(listOf(1L), dao.getNewsMissingContent().map { it.id })
    }

    /**
     * The %02d pads the day to two digits so the ISO timestamp stays valid; for example, 5 becomes
     * 05.
     */
    private fun episode(id: Int, day: Int, progress: Long = 0) = PodcastEntity(id, "Folge $id", "link",
        OffsetDateTime.parse("2024-05-%02dT10:00:00Z".format(day)), "img", "LfDI", "", "file$id.mp3", "10:00", "audio/mpeg", progress, 600)

    @Test
    fun podcastFeedKeepsSavedProgressAndPagesInOrder() = runBlocking {
        val dao = db.getItemDao()
        dao.insertPodcasts(arrayOf(episode(1, 1), episode(2, 2), episode(3, 3), episode(4, 4), episode(5, 5)))
        dao.updatePodcasts(arrayOf(episode(2, 2, progress = 120)))
        dao.insertPodcasts(arrayOf(episode(2, 2), episode(6, 6))) // the feed again: progress stays
        // The suspending lookup and the blocking lookup must both return the progress written by
        // updatePodcasts.
        assertEquals(120L, dao.getPodcastById(2)!!.progress)
        assertEquals(120L, dao.getPodcastByIdBlocking(2).progress)
        // An unknown id gives null rather than an exception.
        assertNull(dao.getPodcastById(99))

        val source = dao.getPodcasts()
        val first = page(source, LoadParams.Refresh(null, 4, false))
        // Six rows are returned newest first, so a page size of 4 gives ids 6 to 3, and itemsAfter
        // counts the 2 remaining rows.
        assertEquals(listOf(6, 5, 4, 3), first.data.map { it.id })
        assertEquals(2, first.itemsAfter)
        // The last page, holding ids 2 and 1, ends paging with a null nextKey.
        val second = page(source, LoadParams.Append(first.nextKey!!, 4, false))
        assertEquals(listOf(2, 1), second.data.map { it.id })
        assertNull(second.nextKey)
        dao.updatePodcasts(arrayOf(episode(1, 1, progress = 5)))
        // The loop waits at most 100 × 20 ms, about 2 seconds, before the check.
        repeat(100) { if (!source.invalid) Thread.sleep(20) } // the tracker notifies on its executor
        assertTrue("a change of the table invalidates the source", source.invalid)
    }

    /**
     * Every status belongs to account "90" and carries one mention whose acct is u@x.
     */
    private fun status(id: String, day: Int, inReplyTo: String? = null) = MastodonStatus(id, "uri$id",
        OffsetDateTime.parse("2024-05-%02dT10:00:00Z".format(day)), "90", "Toot $id", "public", false, "",
        arrayOf(Mention("1", "u", "u@x", "url")), arrayOf(), 1, 2, 3, null, inReplyTo, null, null, null, null, "de", null)

    @Test
    fun mastodonStatusesComeBackComposed() = runBlocking {
        val dao = db.getMastodonDao()
        val at = OffsetDateTime.parse("2024-01-01T00:00:00Z")
        // The account's emoji array is read back later through getAccountById.
        dao.insertAccounts(arrayOf(MastodonAccount("90", "lfdi", "lfdi@x", "url", "LfDI", "", "a", "h", false, true, at, at, 2, 5, 1, null, false, null, arrayOf(Emoji("ok", "u", "s", true, null)))))
        dao.insertAccountFields(arrayOf(AccountField("90", "Web", "https://x", null)))
        dao.insertStatuses(arrayOf(status("1", 1), status("2", 2, inReplyTo = "1")))
        dao.insertAttachments(arrayOf(StatusAttachment("a1", "1", "image", "u", "p", null, null, "{}", "Bild", null)))
        // The thread link is stored in both directions: 2 as a descendant of 1, and 1 as an
        // ancestor of 2. Each side is checked separately below.
        dao.insertDescendantRef(StatusXRefDescendants("1", "2"))
        dao.insertAncestorRef(StatusXRefAncestors("2", "1"))

        val all = page(dao.getStatusesByAccount("90"), LoadParams.Refresh(null, 10, false)).data
        // Newest first: status 2 (day 2) comes before status 1, and the destructuring on the next
        // line depends on that order.
        assertEquals(listOf("2", "1"), all.map { it.status.id })
        val (reply, root) = all
        assertEquals("LfDI", root.account.account.displayName)
        assertEquals(listOf("a1"), root.attachments.map { it.id })
        assertEquals("u@x", root.status.mentions[0].acct)
        assertEquals(listOf("2"), root.descendants.map { it.status.id })
        assertEquals(listOf("1"), reply.ancestors.map { it.status.id })
        assertEquals("LfDI", reply.ancestors[0].account.account.displayName)
        // Status 2 replies to status 1, so only status 1 comes back as an original.
        assertEquals(listOf("1"), page(dao.getOriginalStatusesByAccount("90"), LoadParams.Refresh(null, 10, false)).data.map { it.status.id })
        // The context of status 1 holds the status and its reply. The ids are compared as a set
        // because their order is not asserted.
        assertEquals(setOf("1", "2"), page(dao.getStatusContext("1"), LoadParams.Refresh(null, 10, false)).data.map { it.status.id }.toSet())
        // With one original and one reply, the latest original and the oldest status are both id
        // 1.
        assertEquals("1", dao.getLatestOriginalStatusId("90"))
        assertEquals("1", dao.getOldestStatusId("90"))
        // getAccountById returns a Flow, and first() takes its current value.
        val account = dao.getAccountById("90").first()!!
        assertEquals(listOf("Web"), account.fields.map { it.name })
        assertEquals("ok", account.account.emojis[0].shortcode)
    }

    /**
     * Looks up a raw resource by name at runtime and reads it whole as text.
     */
    private fun raw(name: String) = context.resources.openRawResource(context.resources.getIdentifier(name, "raw", context.packageName)).reader().readText()

    @Test
    fun legalTextsSeededOnceThenReplacedByDownload() = runBlocking {
        val dao = db.getCarouselDao()
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // Seeding runs in a transaction and records the legalInitialized flag in the given
        // preferences.
        db.runInTransaction { dao.InitializeLegalData(raw("legal"), raw("dataprotection"), prefs) }
        assertTrue(prefs.getBoolean("legalInitialized", false))
        assertTrue(dao.getLegal().first().contains("Impressum"))
        assertTrue(dao.getDataProtection().first().contains("Datenschutz"))
        dao.persistLegalData(LegalNetworkDict(mapOf("legal" to "<p>Impressum vom Server</p>")))
        // The second call finds the flag already set and keeps the downloaded text instead of
        // reseeding.
        db.runInTransaction { dao.InitializeLegalData(raw("legal"), raw("dataprotection"), prefs) }
        assertEquals("<p>Impressum vom Server</p>", dao.getLegal().first())
    }

    @Test
    fun getInstanceIsOneDatabaseThatAllowsMainThreadReads() {
        // getInstance returns the same object on repeated calls. A blocking read on the test
        // thread returns null for an empty table.
        val instance = StorageDatabase.getInstance(context)
        assertSame(instance, StorageDatabase.getInstance(context))
        assertNull(instance.getItemDao().getPodcastByIdBlocking(1))
    }
}
