/*
 * Streams paged data for a fixed account id from the view model into the adapter. collectLatest
 * cancels an unfinished submitData when newer paging data arrives.
 */
package app.mastodon.flows

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MastodonPagesLoader(private val fragment: MastodonFragment) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        val accountId = "90"
        fragment.viewModel.accountPages(accountId).collectLatest {
            fragment.mastodonAdapter.submitData(it)
        }
    }
}
