package podcast

import app.mastodon.mapper.MediaItemMapper
import app.model.PodcastEntity

/** Maps each row of the podcast list to the episode the adapter shows. */
class PodcastEpisodeMapper : suspend (PodcastEntity) -> PodcastEpisode {
    override suspend fun invoke(entity: PodcastEntity): PodcastEpisode = MediaItemMapper.toPodcastItem(entity)
}
