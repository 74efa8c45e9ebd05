/*
 * Saves an episode's playback position to its database row and records that episode's key as the
 * most recent one in private shared preferences.
 */
package app.podcast.playback

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import de.priletia.lfdi.app.data.database.StorageDatabase

class RecentPodcastStorage(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("recent_podcast", Context.MODE_PRIVATE)

    val database = StorageDatabase.getInstance(context)

    /**
     * The key must parse as an int; an id not in the database returns early, so the preference
     * only ever names a stored episode.
     */
    suspend fun saveRecentPodcast(key: String, position: Long) {
        val recentFromDb = database.getItemDao().getPodcastById(key.toInt()) ?: return
        recentFromDb.progress = position
        database.getItemDao().updatePodcasts(arrayOf(recentFromDb))

        // The edit extension applies the change asynchronously by default.
        preferences.edit {
            putString("recent_podcast_key", key)
        }

    }


}
