/*
 * Builds the Retrofit service for the Mastodon host, decoding JSON with a plain Gson instance and
 * using the shared HTTP client when set, else the lazily built default.
 */
package app.network.mastodon

import httpclient.HttpClients
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

object MastodonServiceFactory: () -> MastodonService {
    override fun invoke(): MastodonService {
        return Retrofit.Builder()
            .baseUrl("https://mastodon.example/")
            .addConverterFactory(
                GsonConverterFactory.create(Gson())
            )
            .client(HttpClients.client ?: HttpClients.defaultClientLazy.value)
            .build()
            .create(MastodonService::class.java)
    }
}
