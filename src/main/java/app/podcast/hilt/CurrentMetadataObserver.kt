/*
 * Keeps the fragment's now-playing area in step with the view model's metadata flow. Each emitted
 * MediaMetadataCompat, or null, sets the title, resets the author line and loads the display icon
 * through Glide. Since collectLatest never returns while the flow lives, observe must run in a
 * coroutine scoped to the fragment.
 */
package app.podcast.hilt

import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment
import kotlinx.coroutines.flow.collectLatest

internal class CurrentMetadataObserver(private val fragment: PodcastFragment) {
    suspend fun observe() =
        fragment.podcastViewModel.mediaMetadata
            .collectLatest { metadata ->
                Log.d(
                    "PF",
                    "Currently Playing: ${metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)}"
                )
                // A null metadata and a missing title both fall back to the currently_playing_none
                // string.
                fragment.currentlyPlayingTitle.text =
                    metadata?.getString(
                        MediaMetadataCompat.METADATA_KEY_TITLE
                    ) ?: fragment.getString(R.string.currently_playing_none)
                fragment.currentlyPlayingAuthor.text =
                    fragment.getString(R.string.currently_playing_author_default)
                // A missing icon URI becomes an empty string rather than null before it is handed
                // to Glide.
                val imageUrl =
                    metadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
                        ?: ""
                val context = fragment.requireContext()
                val cornerSize = context.resources.getDimensionPixelSize(R.dimen.rounded_corners)
                // CenterCrop runs before RoundedCorners so the corners are cut from the cropped
                // bitmap; requireContext above throws if the fragment is detached.
                Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .transform(CenterCrop(), RoundedCorners(cornerSize))
                    .placeholder(R.drawable.logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(fragment.currentlyPlayingImage)
            }
}
