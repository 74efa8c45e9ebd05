/*
 * Declares the injection hook that a Hilt component implements to fill a MastodonAccountFragment.
 */
package app.mastodon.flows;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonAccountFragment;

public interface AccountFragmentInjector {
	void injectAccountFragment(MastodonAccountFragment fragment);
}
