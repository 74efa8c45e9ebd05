/*
 * Copies the media controller's current state into the podcast controller's holders when the view
 * model's errorEvents flow delivers an event. Listeners then see existing playback without waiting
 * for a change.
 */
package app.podcast.hilt

import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import de.priletia.lfdi.app.podcast.playback.PodcastService
import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment
import kotlinx.coroutines.flow.collectLatest

internal class PlaybackConnectObserver(private val fragment: PodcastFragment) {
    suspend fun observe() = fragment.podcastViewModel.errorEvents.collectLatest {
        Log.d("PF", "Connected to PlaybackService $it")
        // The copy runs only if getContentIfNotHandled returns a value whose getOrDefault(false)
        // is true; a null or false result only logs.
        if (it.getContentIfNotHandled()?.getOrDefault(false) == true) {
            Log.d("PF", "Loading currently playing.")
            // Read initial values from controller.
            val controller = fragment.podcastViewModel.podcastController
            controller.apply {
                playbackState.value = mediaController.playbackState
                metadata.value = mediaController.metadata
                // Null metadata gives a duration of 0.
                duration.value = mediaController.metadata
                    ?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
                currentEpisodeId.value = PodcastService.currentTitle
            }
        }
    }
}
