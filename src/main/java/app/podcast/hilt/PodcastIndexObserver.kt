/*
 * Moves the adapter's selection to each index from the view model and scrolls the list to it.
 */
package app.podcast.hilt

import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment
import kotlinx.coroutines.flow.collectLatest

internal class PodcastIndexObserver(private val fragment: PodcastFragment) {
    suspend fun observe() =
        fragment.podcastViewModel.indexFlow.collectLatest { index ->
            val previousIndex = fragment.podcastAdapter.selectedPosition
            // The old position is read first so both the old and new rows rebind; equal indices
            // rebind one row twice.
            fragment.podcastAdapter.selectedPosition = index
            fragment.podcastAdapter.notifyItemChanged(previousIndex)
            fragment.podcastAdapter.notifyItemChanged(fragment.podcastAdapter.selectedPosition)
            fragment.layoutManager.scrollToPosition(index)
        }
}
