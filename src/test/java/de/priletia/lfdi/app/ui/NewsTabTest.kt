/*
 * Launches MainActivity on the News tab for each test and checks it through the texts on screen:
 * the Datenschutz feed and the carousel, a menu refresh, a carousel row edited directly in the
 * database, the category switch and its button colours, the pages a feed item and a carousel item
 * open, and the browser intent of the website menu. JUnit builds a new instance per test, so the
 * field initializer calls TestApp.launch each time, which empties the database and resets the
 * app's statics before starting the activity.
 */
package de.priletia.lfdi.app.ui

import android.content.Intent
import android.graphics.Color
import android.webkit.WebView
import android.widget.Button
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.TestApp
import de.priletia.lfdi.app.data.database.StorageDatabase
import de.priletia.lfdi.app.ui.news.NewsWebviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** What the News tab does, from MainActivity with the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {
    private val activity = TestApp.launch(R.id.navigation_news)
    private val root get() = activity.window.decorView

    @Test
    fun datenschutzFeedAndCarouselShow() {
        val texts = TestApp.texts(root)
        assertTrue(texts.toString(), "Tätigkeitsbericht Datenschutz 2023" in texts)
        // The Informationsfreiheit item belongs to the other category, so its absence shows the
        // list is limited to Datenschutz.
        assertFalse("Informationsfreiheit in den Kommunen" in texts)
        assertTrue("Safer Internet Day 2024" in texts)
        // the menu's refresh loads again and keeps the list
        shadowOf(activity).clickMenuItem(R.id.refresh)
        TestApp.settle()
        assertTrue("Tätigkeitsbericht Datenschutz 2023" in TestApp.texts(root))
        // an edited carousel item shows its new headline on the page that shows it
        val db = StorageDatabase.getInstance(activity)
        // A raw statement on the open helper bypasses Room's own write path, so
        // refreshVersionsAsync asks the invalidation tracker to check its tables; without it the
        // carousel would not be told of the change.
        db.openHelper.writableDatabase.execSQL("UPDATE carousel SET headline = ? WHERE headline = ?",
            arrayOf<Any>("Safer Internet Day 2025", "Safer Internet Day 2024"))
        db.invalidationTracker.refreshVersionsAsync()
        TestApp.settle()
        // The first argument is the failure message, so a failing run prints every text on the
        // screen.
        assertTrue(TestApp.texts(root).toString(), "Safer Internet Day 2025" in TestApp.texts(root))
        assertFalse("Safer Internet Day 2024" in TestApp.texts(root))
    }

    @Test
    fun categorySwitchShowsTheOtherFeedAndSwapsTheButtons() {
        // Clicks by the localized label; TestApp.click settles afterwards, so the new feed has
        // loaded before the texts are read.
        TestApp.click(root, activity.getString(R.string.news_category_informationsfreiheit))
        val texts = TestApp.texts(root)
        assertTrue(texts.toString(), "Informationsfreiheit in den Kommunen" in texts)
        assertFalse("Tätigkeitsbericht Datenschutz 2023" in texts)
        // Only the text colour is compared: the selected category's button is white and the other
        // is not.
        assertEquals(Color.WHITE, activity.findViewById<Button>(R.id.informationsfreiheitButton).currentTextColor)
        assertTrue(Color.WHITE != activity.findViewById<Button>(R.id.datenschutzButton).currentTextColor)
        TestApp.click(root, activity.getString(R.string.news_category_datenschutz))
        assertTrue("Tätigkeitsbericht Datenschutz 2023" in TestApp.texts(root))
    }

    @Test
    fun newsItemOpensItsPage() {
        TestApp.click(root, "Tätigkeitsbericht Datenschutz 2023")
        val page = TestApp.current(activity)
        assertTrue(page is NewsWebviewFragment)
        val web = page.requireView().findViewById<WebView>(R.id.single_news_web)
        val shadow = shadowOf(web) as ShadowWebView
        // The page may load by URL or by HTML with a base URL, so either one must contain
        // feeds.example; the message joins both so a failure shows what was loaded.
        assertTrue(shadow.lastLoadedUrl + shadow.lastLoadDataWithBaseURL?.baseUrl,
            (shadow.lastLoadedUrl ?: shadow.lastLoadDataWithBaseURL?.baseUrl ?: "").contains("feeds.example"))
    }

    @Test
    fun carouselItemOpensItsPage() {
        TestApp.click(root, "Safer Internet Day 2024")
        assertTrue(TestApp.current(activity) is NewsWebviewFragment)
    }

    @Test
    fun websiteMenuOpensTheCategoryPage() {
        shadowOf(activity).clickMenuItem(R.id.openWebsiteCategory)
        // nextStartedActivity takes the intent the activity started; the category page goes to
        // whatever handles ACTION_VIEW, not to an in-app fragment.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://news.example/category/data-protection/", intent.dataString)
    }
}
