/*
 * HiltFragment casts its generated component to this to inject a PodcastFragment.
 */
package app.podcast.hilt;

import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment;

public interface PodcastFragmentInjector {
    void injectPodcastFragment(PodcastFragment podcastFragment);
}
