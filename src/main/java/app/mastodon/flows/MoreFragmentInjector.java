package app.mastodon.flows;

import de.priletia.lfdi.app.ui.more.fragment.MoreFragment;

/** Implemented by the fragment component; HiltMoreFragmentBase injects through it. */
public interface MoreFragmentInjector {
	void injectMoreFragment(MoreFragment fragment);
}
