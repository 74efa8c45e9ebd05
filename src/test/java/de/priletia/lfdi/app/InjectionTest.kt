/*
 * Launches the app on the news tab and switches through the other tabs. Each fragment's injected
 * objects must be the instances the app's component provides, and each view model must be the one
 * held in the expected view-model store. It ends with the podcast service bound at launch and a
 * newly created download service.
 */
package de.priletia.lfdi.app

import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import de.priletia.lfdi.app.podcast.download.PodcastDownloadService
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment
import de.priletia.lfdi.app.ui.more.fragment.MoreFragment
import de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel
import de.priletia.lfdi.app.ui.news.NewsFragment
import de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel
import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each tab's fragment and both services are injected from the app's one component. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostedMediaSession::class, HostedMediaController::class, HostedTransportControls::class])
class InjectionTest {
    @Test
    fun tabsAndServicesGetTheirObjectsFromTheComponent() {
        val activity = TestApp.launch(R.id.navigation_news)
        // Cast to AppComponent to reach the providers the fragments' objects are compared with.
        val component = (activity.application as LfDIApplication).generatedComponent() as AppComponent
        val news = TestApp.current(activity) as NewsFragment
        // NewsFragment takes the activity's view model, which the component's factory made
        assertSame(ViewModelProvider(activity)[NewsViewModel::class.java], news.newsViewModel)

        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_podcast
        // Lets navigation finish before current() reads the primary fragment.
        TestApp.settle()
        val podcast = TestApp.current(activity) as PodcastFragment
        // Identity with the provider's result shows that the fragment holds the very download
        // manager the component hands out.
        assertSame(component.downloadManagerProvider.get(), podcast.downloadManager)
        // The fragment's own store must return the instance the fragment holds, so the view model
        // is scoped to the fragment.
        assertSame(podcast.podcastViewModel, ViewModelProvider(podcast)[podcast.podcastViewModel.javaClass])

        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mastodon
        TestApp.settle()
        val mastodon = TestApp.current(activity) as MastodonFragment
        assertSame(mastodon.viewModel, ViewModelProvider(mastodon)[mastodon.viewModel.javaClass])

        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        TestApp.settle()
        val more = TestApp.current(activity) as MoreFragment
        ViewModelProvider(more)[MoreViewModel::class.java] // built by the component's factory, or this throws

        // TestApp.launch bound the podcast service from the same component, so its player must be
        // the provider's.
        assertSame(component.playerProvider.get(), TestApp.podcastService.player)
        // launch binds only the podcast service, so the download service is created here.
        val downloads = Robolectric.buildService(PodcastDownloadService::class.java).create().get()
        assertSame(component.downloadManagerProvider.get(), downloads.downloadManager)
    }
}
