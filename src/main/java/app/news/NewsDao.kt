package app.news

import androidx.paging.PagingSource
import app.model.CarouselEntity
import app.model.NewsEntity

/** News and carousel items (tables `news`, `carousel`); implemented by [NewsDaoImpl]. */
interface NewsDao {
    /** News whose html or image link is still empty, newest first. */
    suspend fun getNewsMissingContent(): List<NewsEntity>

    /** Carousel items whose text or image is still empty, newest first. */
    suspend fun getCarouselMissingText(): List<CarouselEntity>

    fun pagingCarousel(): PagingSource<Int, CarouselEntity>

    fun pagingNewsByCategory(category: String?): PagingSource<Int, NewsEntity>

    /** INSERT OR IGNORE: a stored id keeps its row. */
    suspend fun insertCarousel(vararg carousels: CarouselEntity)

    /** INSERT OR IGNORE: a stored id keeps its row. */
    suspend fun insertNews(vararg news: NewsEntity)
}
