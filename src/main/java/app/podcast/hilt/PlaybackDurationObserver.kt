/*
 * Sets the progress bar's maximum to each emitted duration, truncated from Long to Int.
 */
package app.podcast.hilt

import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment
import kotlinx.coroutines.flow.collectLatest

internal class PlaybackDurationObserver(private val fragment: PodcastFragment) {
    suspend fun observe() = fragment.podcastViewModel.durationFlow.collectLatest {
        fragment.currentlyPlayingProgress.max = it.toInt()
    }
}
