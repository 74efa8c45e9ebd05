package app.repository.mastodon

import androidx.paging.PagingSource
import app.mastodon.StatusWithAccount

/** The stored thread of [statusId]: ancestors, the status and its descendants. */
@Suppress("FunctionName")
fun MastodonContextPagingSource(repository: MastodonRepository, statusId: String): PagingSource<Int, StatusWithAccount> =
    repository.database.getMastodonDao().getStatusContext(statusId)
