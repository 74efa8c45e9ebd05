package app.repository.mastodon

import app.network.mastodon.MastodonApi
import de.priletia.lfdi.app.data.database.StorageDatabase

/** The Mastodon server and the database the Mastodon screens page from. */
class MastodonRepository(@JvmField val mastodonApi: MastodonApi, @JvmField val database: StorageDatabase)
