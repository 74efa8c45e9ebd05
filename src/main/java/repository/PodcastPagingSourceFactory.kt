package repository

import androidx.paging.PagingSource
import app.model.PodcastEntity
import podcasts.PodcastRepository

/** A new paging source over the podcast table for each generation of the list. */
class PodcastPagingSourceFactory(private val repository: PodcastRepository) :
    () -> PagingSource<Int, PodcastEntity> {
    override fun invoke(): PagingSource<Int, PodcastEntity> = repository.database.getItemDao().getPodcasts()
}
