/*
 * Click handler whose integer kind picks the action, with two untyped slots whose types depend on
 * that kind. Kind 0 opens link text in an external app. Any other kind scrolls the fragment's list
 * back to the top and hides the snackbar the listener is attached to.
 */
package app.mastodon.flows;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonAccountFragment;
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;

public final class MastodonClickListener implements View.OnClickListener {
	/**
	 * Must match the objects passed as first and second, or the casts in onClick throw
	 * ClassCastException.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	
	public MastodonClickListener(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {
				var url = (Spanned) first;
				var fragment = (MastodonAccountFragment) second;
				var browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(url.toString()));
				fragment.startActivity(browserIntent);
				break;
			}
			default: {
				// For any kind other than 0, first is the list fragment and second is the snackbar
				// whose action this is.
				var fragment = (MastodonFragment) first;
				var snackbar = (Snackbar) second;
				int defaultIndex = MastodonFragment.defaultIndex;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullParameter(snackbar, "$this_apply");
				// Position 0 is the top of the list, where newly arrived items appear.
				fragment.scrollToPosition(0);
				snackbar.dismiss();
				break;
			}
		}
	}
}
