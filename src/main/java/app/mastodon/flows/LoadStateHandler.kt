package app.mastodon.flows

import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.web.LoadStateAdapter
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment
import k1.g0_2
import k1.o

class LoadStateHandler(
    private val stateHolder: LoadStateAdapter,
    private val fragment: MastodonFragment
) : (o) -> Unit {
    override fun invoke(loadState: o) {
        // The adapter gets every state first, whatever the branches below do.
        stateHolder.w(loadState.a)
        // Only a_2 shows the error snackbar; LENGTH_LONG lets it hide by itself.
        if (loadState.a is g0_2.a_2) {
            val h = fragment
            val err = fragment.F(R.string.error_unknown)
            val snackbar = Snackbar.j(h.k0(), h.l0(), err, BaseTransientBottomBar.LENGTH_LONG)
            // Show the snackbar at the top of the screen
            val bottomParams = snackbar.c.layoutParams as FrameLayout.LayoutParams
            bottomParams.gravity = Gravity.TOP
            // Assigning the params back requests a new layout with the top gravity.
            snackbar.c.layoutParams = bottomParams
            val clbk = MastodonClickListener(h, snackbar, 1)
            snackbar.c.setOnClickListener(clbk)
            snackbar.k()
        }

        // Only b_2 turns refreshing on; c_2 and a_2 turn it off, and any other state leaves it
        // unchanged.
        when (loadState.a) {
            is g0_2.c_2 -> fragment.refreshLayout.setRefreshing(false)
            is g0_2.b_2 -> {
                fragment.refreshLayout.setRefreshing(true)
            }
            is g0_2.a_2 -> fragment.refreshLayout.setRefreshing(false)
        }
    }
}
