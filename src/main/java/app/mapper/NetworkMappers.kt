package app.mapper

import app.carousel.CarouselData
import app.model.CarouselEntity
import app.model.NewsEntity
import de.priletia.lfdi.app.data.network.contentIdRegex
import de.priletia.lfdi.app.data.network.news.entities.NewsNetworkFeed
import de.priletia.lfdi.app.data.network.pubDateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The date the portal page shows in an article's `<span class="updated">`, e.g. "05.03.2024".
 */
private val carouselDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)

/**
 * One news row per feed item; the id is the post id of the guid, the type the item's first category.
 * The article's html is not in the feed and stays "" until fetched.
 */
fun NewsNetworkFeed.toNewsEntities(): List<NewsEntity> = (items ?: emptyList()).map {
    val categories = it.categories.orEmpty().map { category -> category.text }
    NewsEntity(
        contentIdRegex.find(it.guid ?: "")?.value?.toLong() ?: 0L,
        it.title ?: "",
        it.link ?: "",
        pubDateFormat.parse(it.pubDate ?: "")!!,
        categories,
        it.description ?: "",
        categories.firstOrNull() ?: "",
        it.imageLink ?: "",
        it.imageAlt ?: "",
        it.ogDescription ?: it.description ?: "",
        ""
    )
}

/**
 * The scraped carousel items as rows; the text is not on the portal page and stays "" until fetched.
 */
fun List<CarouselData>.copyList(): List<CarouselEntity> = map {
    CarouselEntity(it.id.toInt(), it.imageUrl ?: "", it.link ?: "", it.text ?: "", it.headline ?: "", carouselDateFormat.parse(it.createdAt)!!)
}
