package app.repository.mastodon

import androidx.paging.PagingSource
import app.mastodon.StatusComposed

/** A new paging source over an account's stored statuses, with or without its replies, on every call. */
class StatusesLambda(
    private val withReplies: Boolean,
    private val repository: MastodonRepository,
    private val accountId: String
) : () -> PagingSource<Int, StatusComposed> {
    override fun invoke(): PagingSource<Int, StatusComposed> {
        val dao = repository.database.getMastodonDao()
        return if (withReplies) dao.getStatusesByAccount(accountId) else dao.getOriginalStatusesByAccount(accountId)
    }
}
