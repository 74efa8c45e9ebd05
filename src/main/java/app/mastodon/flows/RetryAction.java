/*
 * Function0 callback that retries loading the fragment's toot list by refreshing its adapter, the
 * same action as the refresh callback. It returns Unit once the refresh is requested.
 */
package app.mastodon.flows;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.feed.TootListAdapter;

import kotlin.Unit;

public final class RetryAction extends Lambda implements Function0 {
	public final MastodonFragment fragment;
	
	@Override
	public Object invoke() {
		// Read at call time rather than at construction, so the adapter only has to exist by the
		// time the callback fires.
		TootListAdapter mastodonAdapter = this.fragment.mastodonAdapter;
		if (mastodonAdapter != null) {
			mastodonAdapter.refresh();
			return Unit.INSTANCE;
		}
		else {
			// Throws UninitializedPropertyAccessException when the adapter is used before the
			// fragment set it.
			Intrinsics.throwUninitializedPropertyAccessException("mastodonAdapter");
			throw null;
		}
	}
	
	public RetryAction(MastodonFragment fragment) {
		// Arity 0 marks this as a no-argument function.
		super(0);
		this.fragment = fragment;
	}
}
