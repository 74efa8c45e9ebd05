package app.repository.news

import androidx.paging.PagingData
import androidx.paging.map
import app.content.CarouselItem
import app.model.CarouselEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The carousel's pages of stored rows as the items the carousel shows. */
class CarouselItemFlow(source: Flow<PagingData<CarouselEntity>>) : Flow<PagingData<CarouselItem>> by source.map({ page ->
    page.map { CarouselItem(it.id, it.imageUrl, it.link, it.text, it.headline, it.date) }
})
