package de.priletia.lfdi.app

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.priletia.lfdi.stubs.StandInServer
import httpclient.HttpClients
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the app as a user does in the tests: the stand-in servers (one for the whole test run, since the
 * app keeps its API clients for the process), MainActivity through LfDIApplication, its tabs.
 */
object TestApp {
    private var standIn: StandInServer? = null

    /** Starts the stand-in once and points the app's client override at it. */
    @JvmStatic
    @Synchronized
    fun standIn(): StandInServer {
        val server = standIn ?: StandInServer.start().also { standIn = it }
        HttpClients.client = server.redirectingClient()
        return server
    }

    /** Launches MainActivity and opens [tab] (a bottom-navigation item id), then lets it load. */
    @JvmStatic
    fun launch(tab: Int): MainActivity {
        standIn()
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
