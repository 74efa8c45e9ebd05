/*
 * Declares the injection hook that a Hilt component implements to fill a MastodonFragment.
 */
package app.mastodon.flows;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;

public interface FragmentInjector {
	void injectFragment(MastodonFragment fragment);
}
