package de.priletia.lfdi.app

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.media.MediaBrowserServiceCompat
import app.repository.mastodon.MastodonNewItemDetector
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.priletia.lfdi.app.data.database.StorageDatabase
import de.priletia.lfdi.app.podcast.playback.PodcastService
import de.priletia.lfdi.stubs.StandInServer
import httpclient.HttpClients
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the app as a user does in the tests: the stand-in servers (one for the whole test run, since the
 * app keeps its API clients for the process), MainActivity through LfDIApplication, its tabs.
 */
object TestApp {
    private var standIn: StandInServer? = null

    /** The PodcastService that the app's media browser binds (see [bindPodcastService]). */
    @JvmStatic
    lateinit var podcastService: PodcastService

    /** Starts the stand-in once and points the app's client override at it. */
    @JvmStatic
    @Synchronized
    fun standIn(): StandInServer {
        val server = standIn ?: StandInServer.start().also { standIn = it }
        HttpClients.client = server.redirectingClient()
        return server
    }

    /**
     * Robolectric binds no service by itself: this creates PodcastService (injected from the app's
     * component) and hands its media-browser binder to whoever binds it, as Android would.
     */
    @JvmStatic
    fun bindPodcastService(): PodcastService {
        MediaSessionHost.sessions.clear()
        MediaSessionHost.metadata.clear()
        MediaSessionHost.queues.clear()
        MediaSessionHost.controllers.clear()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PodcastService::class.java).create().get()
        val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PodcastService::class.java), binder)
        podcastService = service
        return service
    }

    /** Launches MainActivity and opens [tab] (a bottom-navigation item id), then lets it load. */
    @JvmStatic
    fun launch(tab: Int): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The device is online: the download manager waits for a validated network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The database outlives Robolectric's app between tests: each test starts with an empty one.
        StorageDatabase.getInstance(app).clearAllTables()
        // statics of the app's process: a test starts a new one
        PodcastService.currentTitle = ""
        MastodonNewItemDetector.newItemFound = false
        (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        standIn()
        bindPodcastService()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (tab != R.id.navigation_news) {
            activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        }
        settle()
        return activity
    }

    /** Runs the main looper while background work (network, database) finishes. */
    @JvmStatic
    @JvmOverloads
    fun settle(millis: Long = 3000) {
        val end = SystemClock.uptimeMillis() + millis
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The fragment the navigation host shows now. */
    @JvmStatic
    fun current(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Clicks the view that shows [text] (or the nearest clickable view around it), then lets the app react. */
    @JvmStatic
    fun click(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on the screen: ${texts(root)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    /** The first shown view below [root] that matches. */
    @JvmStatic
    fun find(root: View, match: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The texts the screen shows. */
    @JvmStatic
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}

