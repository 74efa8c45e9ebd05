/*
 * Injection entry point that the service's generated component must implement so a service
 * instance can be injected.
 */
package app.podcast.playback;

import de.priletia.lfdi.app.podcast.playback.PodcastService;

public interface PodcastServiceInjector {
    void inject(PodcastService service);
}
