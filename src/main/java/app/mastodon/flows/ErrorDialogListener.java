/*
 * One click handler whose behavior is chosen by an integer kind, with two untyped slots whose
 * meaning depends on that kind. Kind 0 opens a link in an external app, and any other kind shows
 * the error from a paging load state in a dialog.
 */
package app.mastodon.flows;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.web.DismissOnClickListener;
import app.web.LoadStateViewHolder;

import kotlin.jvm.internal.Intrinsics;

import de.priletia.lfdi.app.R;
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonAccountFragment;

import androidx.paging.LoadState;

public final class ErrorDialogListener implements View.OnClickListener {
	/**
	 * Selects the branch in onClick. It must match the types placed in first and second, or the
	 * casts there throw ClassCastException.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	
	public ErrorDialogListener(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {
				// For kind 0, first is the link text and second is the fragment that starts the
				// activity.
				var url = (Spanned) first;
				var fragment = (MastodonAccountFragment) second;
				var browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(url.toString()));
				fragment.startActivity(browserIntent);
				break;
			}
			default: {
				// For every kind other than 0, first is the list footer view holder and second is
				// its load state.
				var viewHolder = (LoadStateViewHolder) first;
				var loadState = (LoadState) second;
				Intrinsics.checkNotNullParameter(viewHolder, "this$0");
				Intrinsics.checkNotNullParameter(loadState, "$loadState");
				var builder = new AlertDialog.Builder(viewHolder.itemView.getContext());
				builder.setTitle(R.string.error_details_title);
				// The cast requires the load state to be an Error. Any other state throws
				// ClassCastException.
				builder.setMessage(((LoadState.Error) loadState).getError().getLocalizedMessage());
				builder.setPositiveButton(android.R.string.ok, DismissOnClickListener.instance);
				var dialog = builder.create();
				dialog.show();
				break;
			}
		}
	}
}
