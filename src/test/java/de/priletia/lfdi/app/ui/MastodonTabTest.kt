/*
 * Drives the Mastodon tab through Robolectric. Each test launches the activity on that tab with
 * TestApp.launch and inspects the current fragment by the texts it shows. Helpers find the
 * fragment's RecyclerView, scroll until a text appears, and collect each row's texts by binding
 * every adapter position in turn. Several tests change the shared StorageDatabase with raw SQL and
 * then ask the invalidation tracker to refresh, so Room's observers rerun as if new data had been
 * stored. The tests cover boosts and media grids, list position restore, the new-entries snackbar,
 * thread and account navigation, and opening attachments.
 */
package de.priletia.lfdi.app.ui

import android.content.Intent
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.TestApp
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonAccountFragment
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonContextFragment
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment
import de.priletia.lfdi.app.data.database.StorageDatabase
import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the Mastodon tab does, from MainActivity with the stand-in servers (account 90's statuses). */
@RunWith(RobolectricTestRunner::class)
class MastodonTabTest {
    /**
     * Created once per test object, so each test starts freshly on the Mastodon tab.
     */
    private val activity = TestApp.launch(R.id.navigation_mastodon)
    private val root get() = activity.window.decorView

    /**
     * Searches the current fragment's view for the first RecyclerView.
     */
    private fun list() = TestApp.find(TestApp.current(activity).requireView()) { it is RecyclerView } as RecyclerView

    /** Scrolls the shown list until [text] is on the screen. */
    private fun scrollTo(text: String) {
        val list = list()
        // Gives up after 60 positions, with 300 ms of settling after each scroll so new rows can
        // bind.
        for (position in 0 until 60) {
            if (text in TestApp.texts(root)) return
            list.scrollToPosition(position)
            TestApp.settle(300)
        }
        throw AssertionError("\"$text\" never shown")
    }

    /** The texts of each row of the shown list, in order. */
    private fun rows(): List<List<String>> {
        val list = list()
        // Scrolling to each position makes the RecyclerView bind that row.
        // findViewHolderForAdapterPosition would return null for a row that is not bound.
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            TestApp.settle(200)
            TestApp.texts(list.findViewHolderForAdapterPosition(it)!!.itemView)
        }
    }

    @Test
    fun timelineShowsStatusesWithBoostsAndMedia() {
        val texts = TestApp.texts(root)
        assertTrue(texts.toString(), "Hinweis Nummer 20 zum Datenschutz im Alltag." in texts)
        assertTrue("LfDI BW" in texts)
        scrollTo("Wie lange darf ein Verein Mitgliederdaten speichern?")
        assertTrue(TestApp.texts(root).toString(), "LfDI BW hat geteilt" in TestApp.texts(root))
        scrollTo("Unser Tätigkeitsbericht 2023 ist erschienen.")
        // A media grid exists once the status with attachments is on screen.
        val grid = activity.findViewById<android.widget.GridLayout>(R.id.item_mastodon_media_grid)
        assertTrue(grid != null)
        // two attachments share the grid's width, also in a row bound before its first layout
        val pair = TestApp.find(root) { it is android.widget.GridLayout && it.childCount == 2 } as android.widget.GridLayout
        assertTrue(pair.width > 0)
        // Each child must be within 1 px of half the grid width, which allows for an odd width:
        // for example, 1001 px splits into 500 and 501, and 501 − 500 = 1.
        for (i in 0..1) assertTrue(pair.getChildAt(i).width.toString(), Math.abs(pair.getChildAt(i).width - pair.width / 2) <= 1)
    }

    @Test
    fun savedListPositionIsRestoredOnceAndNotOnTheNextRefresh() {
        // Moves the list away from the top so there is a position to save.
        list().scrollToPosition(12)
        TestApp.settle(500)
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // Switching to another tab and back makes the fragment restore its saved position, so the
        // first visible row is past position 1.
        nav.selectedItemId = R.id.navigation_news
        TestApp.settle(1000)
        nav.selectedItemId = R.id.navigation_mastodon
        TestApp.settle()
        assertTrue((list().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 1)
        // Back at the top, the next refresh must not jump to the saved position again.
        list().scrollToPosition(0)
        TestApp.settle(500)
        // a newer status arrives at the top of the list, which the user left at the top
        val db = StorageDatabase.getInstance(activity)
        db.openHelper.writableDatabase.execSQL("DELETE FROM mastodon_statuses WHERE id = ?", arrayOf<Any>("1025"))
        // Raw SQL bypasses Room's change tracking, so refreshVersionsAsync is needed for observers
        // to see the deleted row.
        db.invalidationTracker.refreshVersionsAsync()
        TestApp.settle()
        // The refresh stores status 1025 again, and the list must stay within its top two rows
        // instead of going back to position 12.
        shadowOf(activity).clickMenuItem(R.id.refresh)
        TestApp.settle()
        assertTrue((list().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= 1)
    }

    @Test
    fun newerStatusesOnTheServerShowTheNewEntriesBar() {
        // the newest status is not stored yet, as if it was posted after the last load
        StorageDatabase.getInstance(activity).openHelper.writableDatabase
            .execSQL("DELETE FROM mastodon_statuses WHERE id = ?", arrayOf<Any>("1025"))
        // The refresh finds status 1025 on the server but not in the database, which brings up the
        // snackbar.
        shadowOf(activity).clickMenuItem(R.id.refresh)
        TestApp.settle()
        val snackbar = (TestApp.current(activity) as MastodonFragment).snackbar!!
        assertTrue(snackbar.isShown)
        assertTrue(activity.getString(R.string.mastodon_new_entries) in TestApp.texts(snackbar.view))
        // Scrolling down first makes the action's jump back to position 0 observable.
        list().scrollToPosition(10)
        TestApp.settle(500)
        TestApp.click(snackbar.view, activity.getString(R.string.mastodon_new_entries_action))
        assertEquals(0, (list().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun statusOpensItsThreadAndAReplyOpensItsOwn() {
        scrollTo("Unser Tätigkeitsbericht 2023 ist erschienen.")
        TestApp.click(root, "Unser Tätigkeitsbericht 2023 ist erschienen.")
        assertTrue(TestApp.current(activity) is MastodonContextFragment)
        // Index 2 of each row's texts holds the status content. The thread lists the root status,
        // the reply and the answer, in that order.
        val thread = rows().map { it[2] }
        assertEquals(listOf("Unser Tätigkeitsbericht 2023 ist erschienen.", "@lfdi Gibt es den Bericht auch gedruckt?",
            "@buerger Ja, er kann kostenlos bestellt werden."), thread)
        TestApp.click(root, "@lfdi Gibt es den Bericht auch gedruckt?")
        val page = TestApp.current(activity)
        assertTrue(page is MastodonContextFragment)
        // Clicking the reply opens another context page, whose statusId argument is the reply's
        // id.
        assertEquals("1002", page.requireArguments().getString("statusId"))
    }

    @Test
    fun authorOpensTheAccountPage() {
        TestApp.click(root, "LfDI BW")
        assertTrue(TestApp.current(activity) is MastodonAccountFragment)
        val texts = TestApp.texts(root)
        assertTrue(texts.toString(), "1200 Follower" in texts && "30 Beiträge" in texts)
        assertTrue("Hinweis Nummer 20 zum Datenschutz im Alltag." in texts)
        // back from a thread, only the page's new header follows the account
        val left = activity.findViewById<TextView>(R.id.fragment_mastodon_account_username)
        TestApp.click(root, "Hinweis Nummer 20 zum Datenschutz im Alltag.")
        assertTrue(TestApp.current(activity) is MastodonContextFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.settle()
        val db = StorageDatabase.getInstance(activity)
        // After the rename, only the account page now on screen picks up the new name.
        db.openHelper.writableDatabase.execSQL("UPDATE mastodon_accounts SET display_name = ? WHERE id = ?", arrayOf<Any>("LfDI Baden-Württemberg", "90"))
        db.invalidationTracker.refreshVersionsAsync()
        TestApp.settle()
        assertEquals("LfDI Baden-Württemberg", activity.findViewById<TextView>(R.id.fragment_mastodon_account_username).text.toString())
        // The view held from the earlier page keeps the name it was bound with.
        assertEquals("LfDI BW", left.text.toString())
    }

    @Test
    fun mediaAttachmentOpensItsTarget() {
        scrollTo("Unser Tätigkeitsbericht 2023 ist erschienen.")
        // Prefers a clickable attachment_image view and otherwise falls back to any
        // MediaAttachmentView. The test fails if neither is shown.
        val media = TestApp.find(root) { it.id == R.id.attachment_image && it.hasOnClickListeners() }
            ?: (TestApp.find(root) { it is media.MediaAttachmentView } ?: throw AssertionError("no media shown"))
        media.performClick()
        // The view intent may be started from the activity or from the application context, so
        // both are checked.
        val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString, intent.dataString!!.startsWith("https://"))
    }
}
