package app.news

import androidx.paging.PagingSource
import app.mastodon.AccountComposed
import app.mastodon.AccountField
import app.mastodon.MastodonAccount
import app.mastodon.MastodonStatus
import app.mastodon.MastodonStatusTag
import app.mastodon.StatusAttachment
import app.mastodon.StatusComposed
import app.mastodon.StatusWithAccount
import app.mastodon.StatusXRefAncestors
import app.mastodon.StatusXRefDescendants
import kotlinx.coroutines.flow.Flow

/** Mastodon statuses, accounts and their relations (tables `mastodon_*`); implemented by [MastodonDaoImpl]. */
interface MastodonDao {
    suspend fun insertStatuses(statuses: Array<MastodonStatus>)

    suspend fun insertAccounts(accounts: Array<MastodonAccount>)

    suspend fun insertAttachments(attachments: Array<StatusAttachment>)

    suspend fun insertAccountFields(fields: Array<AccountField>)

    suspend fun insertStatusTags(tags: Array<MastodonStatusTag>)

    suspend fun insertAncestorRef(ancestorRef: StatusXRefAncestors)

    suspend fun insertDescendantRef(descendantRef: StatusXRefDescendants)

    /** Id of the account's newest status that is not a reply. */
    suspend fun getLatestOriginalStatusId(accountId: String): String?

    /** Id of the account's oldest stored status. */
    suspend fun getOldestStatusId(accountId: String?): String?

    /** The account's statuses without replies, newest first. */
    fun getOriginalStatusesByAccount(accountId: String?): PagingSource<Int, StatusComposed>

    /** A status's thread: ancestors, the status itself and descendants. */
    fun getStatusContext(statusId: String?): PagingSource<Int, StatusWithAccount>

    /** All of the account's statuses, newest first. */
    fun getStatusesByAccount(accountId: String?): PagingSource<Int, StatusComposed>

    fun getAccountById(id: String): Flow<AccountComposed?>
}
