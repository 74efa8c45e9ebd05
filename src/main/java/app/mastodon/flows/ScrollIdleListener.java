/*
 * Scroll listener that acts once the list comes to rest. If the first visible row is position 0,
 * it resets the shared new-item flag on MastodonNewItemDetector and dismisses the fragment's
 * snackbar.
 */
package app.mastodon.flows;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.mastodon.MastodonNewItemDetector;

import kotlin.jvm.internal.Intrinsics;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;

public final class ScrollIdleListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
	public final MastodonFragment fragment;
	
	@Override
	public void onScrollStateChanged(RecyclerView view, int newState) {
		// 0 is RecyclerView.SCROLL_STATE_IDLE, so dragging and flinging states are ignored.
		if (newState == 0) {
			final int first;
			var physicalLayoutManager = fragment.layoutManager;
			if (physicalLayoutManager != null) {
				first = physicalLayoutManager.findFirstVisibleItemPosition();
			}
			else {
				// Throws UninitializedPropertyAccessException when the fragment's layout manager
				// was never set.
				Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
				throw null;
			}
			// Check whether list scrolled to beginning again.
			if (first != 0) return;
			// A static flag shared across the app: the user has now seen the top, so the pending
			// new-item notice is cleared.
			if (MastodonNewItemDetector.newItemFound) {
				MastodonNewItemDetector.newItemFound = false;
			}
			var snackbar = fragment.snackbar;
			// The snackbar may not be shown, so null is skipped.
			if (snackbar != null) {
				snackbar.dismiss();
			}
		}
	}
	
	public ScrollIdleListener(MastodonFragment fragment) {
		this.fragment = fragment;
	}
}
