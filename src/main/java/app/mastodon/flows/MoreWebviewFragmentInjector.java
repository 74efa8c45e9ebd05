package app.mastodon.flows;

import de.priletia.lfdi.app.ui.more.fragment.MoreWebviewFragment;

/** Implemented by the fragment component; HiltMoreWebviewFragmentBase injects through it. */
public interface MoreWebviewFragmentInjector {
	void injectMoreWebviewFragment(MoreWebviewFragment fragment);
}
