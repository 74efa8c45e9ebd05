package carousel

import okhttp3.ResponseBody
import retrofit2.http.GET

/**
 * The portal's home page, read as raw HTML.
 */
interface CarouselApi {
    @GET("./")
    suspend fun fetchPage(): ResponseBody
}
