/*
 * Turns a flow of PagingData of PodcastEntity into PagingData of PodcastEpisode by wrapping the
 * downstream collector, so each emitted value is mapped before it is passed on. Each collect call
 * collects the upstream flow again.
 */
package podcast

import androidx.paging.PagingData
import androidx.paging.map
import app.model.PodcastEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T>(
    private val flow: Flow<T>
) : Flow<PagingData<PodcastEpisode>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<PodcastEpisode>>
    ) {
        flow.collect(
            MappingCollector(
                collector
            )
        )
    }

    class MappingCollector<T>(
        private val collector: FlowCollector<PagingData<PodcastEpisode>>
    ) :
        FlowCollector<T> {
        /**
         * A value that is not PagingData fails the cast with ClassCastException right here; the
         * element type cannot be checked because of erasure.
         */
        override suspend fun emit(value: T) {
            // Each upstream value is cast unchecked to PagingData<PodcastEntity>, and a new
            // PodcastEpisodeMapper is made for every element.
            collector.emit((value as PagingData<PodcastEntity>).map(PodcastEpisodeMapper()))
        }
    }
}
