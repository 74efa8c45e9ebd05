package app.repository.news

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.content.News
import carousel.CarouselDataApi
import de.priletia.lfdi.app.data.database.StorageDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import news.NewsApi

/**
 * News of one category, paged from the `news` table that [NewsRemoteMediator] fills from both
 * feeds; [carouselApi] is the carousel's source for the news screen.
 */
class NewsRepository(
    val newsApi: NewsApi,
    val carouselApi: CarouselDataApi,
    val database: StorageDatabase
) {
    @OptIn(ExperimentalPagingApi::class)
    fun getNews(type: News.NewsType): Flow<PagingData<News>> = Pager(
        config = PagingConfig(pageSize = 20, maxSize = 200),
        remoteMediator = NewsRemoteMediator(type.name, database, newsApi),
        pagingSourceFactory = { database.getNewsDao().pagingNewsByCategory(type.name) }
    ).flow.map { page ->
        page.map {
            News(it.id, it.title, it.link, it.date, LinkedHashSet(it.categories), it.content, type,
                it.imageLink, it.imageAlt, it.description, it.html)
        }
    }
}
