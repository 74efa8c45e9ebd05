package app.network.legal

import de.priletia.lfdi.app.data.network.legal.entities.LegalNetworkDict
import retrofit2.http.GET

/**
 * The legal texts of www.privacy-office.example as one XML dictionary.
 */
interface LegalService {
    @GET("app/legal.xml")
    suspend fun getLegalData(): LegalNetworkDict
}
