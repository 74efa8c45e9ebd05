/*
 * Collects the fragment's playback-state flow and maps each PlaybackStateCompat code onto the
 * currently-playing bar: its visibility, the play/pause button's icon and visibility, and the
 * buffering indicator. After each branch it logs the state and moves the progress bar to the
 * reported position. The class keeps no state of its own. Every view and the view model are read
 * from the fragment on each emission, so that fragment's views must exist while collection runs.
 */
package app.podcast.hilt

import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The fragment is held for the collector's lifetime. Each emission dereferences its views, so
 * collection should not outlive the fragment's view.
 */
class PlaybackStateCollector(private val fragment: PodcastFragment) {

    // Mirrors every playback state change in the "currently playing" bar.
    suspend fun CoroutineScope.collectPlaybackState() {
        // collectLatest cancels an unfinished block when a newer state arrives, but only at a
        // suspension point. This block has none, so each emission is handled to the end. A null
        // emission goes to the else branch.
        fragment.podcastViewModel.playbackState.collectLatest { itState ->

            val state: String
            when (itState?.state) {
                PlaybackStateCompat.STATE_STOPPED -> {
                    state = "STATE_STOPPED"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.updatePlayPauseButton(false)
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                PlaybackStateCompat.STATE_PAUSED -> {
                    state = "STATE_PAUSED"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.updatePlayPauseButton(false)
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    state = "STATE_PLAYING"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.updatePlayPauseButton(true)
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                // The fast-forward, rewind and skip branches never call updatePlayPauseButton. The
                // button keeps whatever icon the previous state gave it.
                PlaybackStateCompat.STATE_FAST_FORWARDING -> {
                    state = "STATE_FAST_FORWARDING"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                PlaybackStateCompat.STATE_REWINDING -> {
                    state = "STATE_REWINDING"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout while the
                // buffering indicator shows. The icon is still switched to the playing form, so it
                // is correct once buffering ends.
                PlaybackStateCompat.STATE_BUFFERING -> {
                    state = "STATE_BUFFERING"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.updatePlayPauseButton(true)
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.INVISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.VISIBLE
                }
                PlaybackStateCompat.STATE_ERROR -> {
                    state = "STATE_ERROR"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.updatePlayPauseButton(false)
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                    // A Snackbar is shown on every STATE_ERROR emission, so repeated error states
                    // stack messages. requireView throws if the fragment currently has no view.
                    val snackbar = Snackbar.make(fragment.requireView(), fragment.getString(R.string.podcast_playback_error), Snackbar.LENGTH_LONG)
                    val view = snackbar.view
                    // The cast only succeeds when the Snackbar's view sits in a FrameLayout
                    // parent. Setting TOP gravity moves the message to the top edge instead of the
                    // default bottom.
                    val params = view.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.TOP
                    // The params are assigned back so the view picks up the changed gravity.
                    snackbar.view.layoutParams = params
                    snackbar.show()
                }
                PlaybackStateCompat.STATE_CONNECTING -> {
                    state = "STATE_CONNECTING"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.updatePlayPauseButton(true)
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> {
                    state = "STATE_SKIPPING_TO_PREVIOUS"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
                    state = "STATE_SKIPPING_TO_NEXT"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> {
                    state = "STATE_SKIPPING_TO_QUEUE_ITEM"
                    fragment.currentlyPlayingLayout.visibility = View.VISIBLE
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                // STATE_NONE and the else branch are the only branches that hide the whole bar.
                // For example, a null emission gives "ERROR" and a GONE bar.
                PlaybackStateCompat.STATE_NONE -> {
                    state = "STATE_NONE"
                    fragment.currentlyPlayingLayout.visibility = View.GONE
                    fragment.updatePlayPauseButton(false)
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
                else -> {
                    state = "ERROR"
                    fragment.currentlyPlayingLayout.visibility = View.GONE
                    fragment.updatePlayPauseButton(false)
                    fragment.currentlyPlayingPlayPauseButton.visibility = View.VISIBLE
                    fragment.currentlyPlayingBuffering.visibility = View.GONE
                }
            }
            // This runs on every emission, whatever the branch. On a TextView ellipsized as
            // marquee, being selected is what makes the title scroll.
            fragment.currentlyPlayingTitle.isSelected = true
            Log.d("PF", "Current Playback State: $itState - $state")
            // The position is in milliseconds, and toInt keeps it in that unit: 90000 ms gives
            // progress 90000. The bar's maximum must therefore use milliseconds too. A null state
            // gives 0.
            fragment.currentlyPlayingProgress.progress = itState?.position?.toInt() ?: 0
        }
    }
}
