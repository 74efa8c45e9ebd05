/*
 * One-shot layout listener that restores the fragment's saved list scroll position once the view
 * has been laid out, then clears that saved state so it is not applied again.
 */
package app.mastodon.flows;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;

public final class LayoutChangeScrollListener implements View.OnLayoutChangeListener {
	public final MastodonFragment fragment;
	
	@Override
	public void onLayoutChange(View view, int i,
			int top, int right,
			int bottom, int oldLeft,
			int oldTop, int oldRight,
			int oldBottom) {
		Intrinsics.checkNotNullParameter(view, "view");
		// Removed first, so it runs at most once, even when the lookup below throws.
		view.removeOnLayoutChangeListener(this);
		LinearLayoutManager layoutManager = fragment.layoutManager;
		if (layoutManager != null) {
			// Applies the saved state only after layout, when the list has a size to scroll
			// within.
			layoutManager.onRestoreInstanceState(fragment.scrollState);
			// Cleared so a later layout pass or restore does not jump back to the old position.
			fragment.scrollState = null;
		}
		else {
			// Throws UninitializedPropertyAccessException when the fragment's layout manager was
			// never set.
			Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
			throw null;
		}
	}
	
	public LayoutChangeScrollListener(MastodonFragment fragment) {
		this.fragment = fragment;
	}
}
