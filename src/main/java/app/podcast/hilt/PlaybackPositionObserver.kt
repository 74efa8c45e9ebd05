/*
 * Logs each emitted position and writes it, truncated to Int, into the progress bar only while the
 * fragment's isSeeking flag is true.
 */
package app.podcast.hilt

import android.util.Log
import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment
import kotlinx.coroutines.flow.collectLatest

internal class PlaybackPositionObserver(private val fragment: PodcastFragment) {
    suspend fun observe() = fragment.podcastViewModel.positionFlow.collectLatest {
        Log.d("PF", "Current Position: $it")
        if (fragment.isSeeking) fragment.currentlyPlayingProgress.progress = it.toInt()
    }
}
