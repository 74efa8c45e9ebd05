package app.network.mastodon

import http.ClientHolder
import common.MediaImageLoader
import retrofit2.Retrofit

object MastodonServiceFactory: () -> MastodonService {
    override fun invoke(): MastodonService {
        // Every invocation builds a new Retrofit service.
        return Retrofit.Builder()
            .baseUrl("https://mastodon.example/")
            .addConverterFactory(
                zc.a_2(c7.j_2())
            )
            .client(ClientHolder.client ?: MediaImageLoader.clientLazy.value)
            .build()
            .create(MastodonService::class.java)
    }
}
