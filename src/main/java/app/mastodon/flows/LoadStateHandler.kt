/*
 * Reacts to each combined paging load state for the Mastodon fragment. It copies the refresh state
 * into the LoadStateAdapter, shows a tappable error snackbar at the top when the refresh failed,
 * and then sets the pull-to-refresh spinner so it spins only while loading.
 */
package app.mastodon.flows

import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.web.LoadStateAdapter
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class LoadStateHandler(
    private val stateHolder: LoadStateAdapter,
    private val fragment: MastodonFragment
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        // Written before any branching, so the adapter tracks every refresh state, including
        // errors.
        stateHolder.loadState = loadState.refresh
        if (loadState.refresh is LoadState.Error) {
            val h = fragment
            val err = fragment.getString(R.string.error_unknown)
            val snackbar = Snackbar.make(h.requireContext(), h.requireView(), err, BaseTransientBottomBar.LENGTH_LONG)
            // Show the snackbar at the top of the screen
            val bottomParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
            bottomParams.gravity = Gravity.TOP
            snackbar.view.layoutParams = bottomParams
            val clbk = MastodonClickListener(h, snackbar, 1)
            // The listener is set on the whole snackbar view, so a tap anywhere on the notice
            // calls MastodonClickListener.
            snackbar.view.setOnClickListener(clbk)
            snackbar.show()
        }

        // The when covers all three LoadState kinds, so the spinner turns off on both NotLoading
        // and Error.
        when (loadState.refresh) {
            is LoadState.NotLoading -> fragment.refreshLayout.setRefreshing(false)
            is LoadState.Loading -> {
                fragment.refreshLayout.setRefreshing(true)
            }
            is LoadState.Error -> fragment.refreshLayout.setRefreshing(false)
        }
    }
}
