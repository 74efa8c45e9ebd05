package app.repository.news

import androidx.paging.PagingSource
import app.model.CarouselEntity

/** A new paging source over the stored carousel items on every call. */
class CarouselPagingSourceFactory(private val repository: NewsRepository) : () -> PagingSource<Int, CarouselEntity> {
    override fun invoke(): PagingSource<Int, CarouselEntity> = repository.database.getNewsDao().pagingCarousel()
}
