/*
 * Declares the injection hook that a Hilt component implements to fill a MastodonContextFragment.
 */
package app.mastodon.flows;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonContextFragment;

public interface ContextFragmentInjector {
	void injectContextFragment(MastodonContextFragment fragment);
}
