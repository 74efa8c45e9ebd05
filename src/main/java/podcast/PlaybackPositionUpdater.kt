/*
 * Runs an endless loop that copies the view model's playback state into positionState and
 * pendingPlay; it stops only when the calling coroutine is cancelled, which delay notices.
 */
package podcast

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import de.priletia.lfdi.app.ui.podcast.viewmodel.PodcastViewModel
import kotlinx.coroutines.delay

class PlaybackPositionUpdater(private val viewModel: PodcastViewModel) {
    suspend operator fun invoke() {
        // Publishes the position every 200 ms, extrapolating it while playing.
        while (true) {
            // When playbackState is null, nothing is written in that round and the loop just
            // waits.
            viewModel.playbackState.value?.let { state ->
                viewModel.positionState.value =
                    when (state.state) {
                        // Example: position 10000 ms, last updated at 5000, now 5600, speed 1.5
                        // gives 10000 + 600 × 1.5 = 10900.
                        PlaybackStateCompat.STATE_PLAYING -> {
                            viewModel.pendingPlay = true
                            (state.position +
                                    (SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) *
                                    state.playbackSpeed).toLong()
                        }

                        else -> {
                            // Every state other than playing clears the flag and reports the
                            // stored position unchanged.
                            viewModel.pendingPlay = false
                            state.position
                        }
                    }
            }
            delay(200)
        }
    }
}
