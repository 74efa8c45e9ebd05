package podcast

import e.c_2
import k1.p1_2
import podcast.PodcastEpisode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T>(
    private val flow: Flow<T>
) : Flow<p1_2<PodcastEpisode>> {
    override suspend fun collect(
        collector: FlowCollector<p1_2<PodcastEpisode>>
    ) {
        flow.collect(
            MappingCollector(
                collector
            )
        )
    }

    class MappingCollector<T>(
        private val collector: FlowCollector<p1_2<PodcastEpisode>>
    ) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each upstream value is cast unchecked to p1_2<PodcastEpisode>, and a new
            // PodcastEpisodeMapper is made for every element.
            collector.emit(c_2.H(value as p1_2<PodcastEpisode>, PodcastEpisodeMapper()))
        }
    }
}
