/*
 * Shows a "new entries" notice each time the fragment's paging adapter finishes a refresh. The
 * adapter's load states are reduced to changes in their refresh part and then passed through
 * SuccessFilter, so the block runs only for a NotLoading refresh. There it reads the shared
 * newItemFound flag from MastodonNewItemDetector. If the flag is set, it builds a snackbar at the
 * top of the screen that stays until dismissed and stores it in the fragment's snackbar field.
 */
package app.mastodon.flows

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment
import app.repository.mastodon.MastodonNewItemDetector
import app.feed.ActionClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

class InitMastodonAdapterCollector(private val fragment: MastodonFragment) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) = fragment.mastodonAdapter
        .loadStateFlow
        .distinctUntilChangedBy { it.refresh }
        .collect(SuccessFilter(FlowCollector {
            if (MastodonNewItemDetector.newItemFound) {
                // LENGTH_INDEFINITE keeps the notice up until it is dismissed or its action is
                // used, unlike the LENGTH_LONG error notice.
                val snackbar: Snackbar = Snackbar
                    .make(fragment.requireContext(), fragment.requireView(),
                        fragment.getString(R.string.mastodon_new_entries),
                        BaseTransientBottomBar.LENGTH_INDEFINITE)

                val clickListener = ActionClickListener(fragment, 1)
                // Action button: shown with its text, or hidden when the text is empty
                snackbar.setAction(R.string.mastodon_new_entries_action, clickListener)

                // Show the snackbar at the top of the screen
                val bottomParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
                bottomParams.gravity = Gravity.TOP
                // The changed params are assigned back so the view takes on the TOP gravity before
                // show is called.
                snackbar.view.layoutParams = bottomParams
                snackbar.show()

                // Each qualifying refresh builds a new snackbar and overwrites this reference.
                fragment.snackbar = snackbar
            }
        }))
}
