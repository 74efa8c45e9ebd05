package podcasts

import app.podcast.PodcastApi
import de.priletia.lfdi.app.data.database.StorageDatabase

/** The podcast list's sources: the Room table and the RSS feed. */
class PodcastRepository(val database: StorageDatabase, val api: PodcastApi)
