/*
 * Tests the More tab: the grid of entries, outside links opened through a browser intent, and
 * pages shown in MoreWebviewFragment. pageHtml checks that the current fragment is the web view
 * page. It then returns the HTML last passed to the WebView's loadDataWithBaseURL, read through
 * the WebView's Robolectric shadow.
 */
package de.priletia.lfdi.app.ui

import android.content.Intent
import android.webkit.WebView
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.TestApp
import de.priletia.lfdi.app.ui.more.fragment.MoreWebviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More tab, driven from MainActivity against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    private val activity = TestApp.launch(R.id.navigation_more)
    private val root get() = activity.window.decorView

    private fun pageHtml(): String {
        val page = TestApp.current(activity)
        assertTrue(page is MoreWebviewFragment)
        return shadowOf(page.requireView().findViewById<WebView>(R.id.more_webview)).lastLoadDataWithBaseURL.data
    }

    @Test
    fun gridHasEightEntriesAndOutsideOnesOpenTheBrowser() {
        val adapter = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_more_recyclerview).adapter!!
        // The grid holds exactly eight entries.
        assertEquals(8, adapter.itemCount)
        TestApp.click(root, activity.getString(R.string.more_item_kontakt))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The contact entry starts a view intent for an outside page instead of opening one inside
        // the app.
        assertTrue(intent.dataString!!.endsWith("/kontakt-aufnehmen/"))
    }

    @Test
    fun impressumShowsTheLegalTextFromTheServer() {
        TestApp.click(root, activity.getString(R.string.more_item_impressum))
        TestApp.settle()
        // The web view shows the legal HTML served by the server.
        assertTrue(pageHtml(), pageHtml().contains("Musterstraße 1"))
        // a mail link on a device without a mail app does nothing
        shadowOf(activity.application).checkActivities(true)
        val web = TestApp.current(activity).requireView().findViewById<WebView>(R.id.more_webview)
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "mailto:poststelle@lfdi.example"))
    }

    @Test
    fun datenschutzShowsTheDataProtectionText() {
        TestApp.click(root, activity.getString(R.string.more_item_datenschutz))
        TestApp.settle()
        assertTrue(pageHtml(), pageHtml().contains("keine personenbezogenen Daten"))
    }

    @Test
    fun licencesShowTheBundledPage() {
        TestApp.click(root, activity.getString(R.string.more_item_license))
        val bundled = activity.resources.openRawResource(R.raw.drittanbieter).reader().readText()
        // The licence page is the bundled raw file, loaded unchanged.
        assertEquals(bundled, pageHtml())
    }
}
