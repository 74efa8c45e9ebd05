package app.mastodon.flows;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;

import checks.NullChecks;

import functions.NoArgFunction;

import lambdas.BaseLambda;

import paging.PagedAdapter;

import values.VoidValue;

/**
 * The adapter is read at invoke time, so one assigned after construction is used. If it is still
 * null, invoking throws the uninitialized-property error.
 */
public final class RefreshAction extends BaseLambda implements NoArgFunction {
	public final MastodonFragment fragment;
	
	@Override
	public Object invoke() {
		PagedAdapter mastodonAdapter = this.fragment.mastodonAdapter;
		if (mastodonAdapter != null) {
			mastodonAdapter.reload();
			return VoidValue.INSTANCE;
		}
		else {
			NullChecks.throwUninitializedProperty("mastodonAdapter");
			throw null;
		}
	}
	
	public RefreshAction(MastodonFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
