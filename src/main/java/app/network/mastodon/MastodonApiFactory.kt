/*
 * Creates a new MastodonApi on every invocation, with no caching.
 */
package app.network.mastodon

object MastodonApiFactory: () -> MastodonApi {
    override fun invoke(): MastodonApi {
        return MastodonApi()
    }
}
