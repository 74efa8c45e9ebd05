/*
 * Fetches the legal data dictionary through a service built on first use, returning success or
 * error instead of throwing.
 */
package app.network.legal

import de.priletia.lfdi.app.data.network.legal.entities.LegalNetworkDict
import de.priletia.lfdi.app.data.network.ApiResult

class LegalApi {

    /**
     * Service is built once, on the first getLegalData call.
     */
    val apiLazy = lazy {
        LegalServiceFactory.invoke()
    }

    suspend fun getLegalData(): ApiResult<LegalNetworkDict> {
        return try {
            ApiResult.Success(apiLazy.value.getLegalData())
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    companion object {
        @JvmField
        val instanceLazy = lazy {
            LegalApiFactory.invoke()
        }
    }
}
