/*
 * Downloads a news page through a Retrofit service and pulls article entries out of its HTML with
 * a regex, returning them wrapped in ApiResult. The service is built once per instance, on the
 * first retrieveData call, and LAZY_INSTANCE offers one shared instance. Memory, I/O and runtime
 * failures become ApiResult.Error, while cancellation is rethrown.
 */
package carousel

import app.carousel.CarouselData
import de.priletia.lfdi.app.data.network.ApiResult
import httpclient.HttpClients
import retrofit2.Retrofit
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class CarouselDataApi {

    // Captures post id, image URL, link, headline and date of each article.
    private val pattern: Regex =
            """<article id="post-(\d*?)".*?background-image: url\((.*?)\);.*?<h3 class="entry-title"><a href="(.*?)">(.*?)</a></h3>.*?<span class="updated">(.*?)</span>.*?</article>""".toRegex(
                    setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)
            )

    /**
     * The client is built on first use, preferring HttpClients.client whenever it is set.
     */
    private val api: Lazy<CarouselApi> = lazy {
                // HttpClients.client is read only when this lazy first runs, so the chosen client
                // stays fixed for this instance afterwards.
                val client = HttpClients.client ?: HttpClients.defaultClientLazy.value
                Retrofit.Builder()
                        .baseUrl("https://www.news-portal.example/")
                        .client(client)
                        .build()
                        .create(CarouselApi::class.java)
            }

    suspend fun retrieveData(): ApiResult<List<CarouselData>> {
        try {
            val message = api.value.fetchPage().string()

            val carouselDataStrings: MutableList<CarouselData> = mutableListOf()
            // Matches are found in page order without overlap, and a page with no match gives
            // Success with an empty list rather than an error.
            pattern.findAll(message).forEach {
                carouselDataStrings.add(CarouselData().apply {
                    // Group 0 is the whole match, so indexes 1 to 5 follow the capture groups in
                    // pattern order; the lazy (\d*?) group can match nothing and give an empty id.
                    id = it.groupValues[1]
                    imageUrl = it.groupValues[2]
                    link = it.groupValues[3]
                    headline = it.groupValues[4]
                    createdAt = it.groupValues[5]
                })
            }
            return ApiResult.Success<List<CarouselData>>(carouselDataStrings)
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; reading a
            // large body with string() can raise it.
            return ApiResult.Error<List<CarouselData>>(e)
        } catch (e: IOException) {
            return ApiResult.Error<List<CarouselData>>(e)
        } catch (e: CancellationException) {
            // a cancelled caller stops instead of getting an error
            throw e
        } catch (e: RuntimeException) {
            // This catch must stay after the CancellationException one, because that class extends
            // IllegalStateException, a RuntimeException; swapped, cancellation would turn into an
            // Error result.
            return ApiResult.Error<List<CarouselData>>(e)
        }
    }

    companion object {
        @JvmField
        val LAZY_INSTANCE: Lazy<CarouselDataApi> =
            lazy { CarouselDataApi() }
    }
}
