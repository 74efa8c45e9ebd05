package httpclient

import okhttp3.OkHttpClient

/**
 * The one OkHttp client holder of the app. Every Retrofit service, the web view's SSL check and the
 * ExoPlayer data source take [client] when it is set, else the lazily built default client.
 * Setting [client] before the first request points every request elsewhere (the start and the
 * tests send them to the stand-in server on this machine).
 */
object HttpClients {
    @JvmField
    @Volatile
    var client: OkHttpClient? = null

    @JvmField
    val defaultClientLazy: Lazy<OkHttpClient> = lazy { OkHttpClient() }
}
