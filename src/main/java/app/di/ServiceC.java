/*
 * Declares the service-level component. The player service is injected through
 * PodcastServiceInjector, and the download injector's method is left to the concrete subclass.
 */
package app.di;

import app.podcast.playback.PodcastServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import de.priletia.lfdi.app.podcast.download.PodcastDownloadServiceInjector;
import de.priletia.lfdi.app.podcast.playback.PodcastService;

/** A service's component (AppComponent.ServiceCImpl): injects the player and the download service. */
public abstract class ServiceC implements ServiceComponent, GeneratedComponent, PodcastServiceInjector,
        PodcastDownloadServiceInjector {
    public abstract void injectPodcastService(PodcastService service);

    /**
     * Forwards PodcastServiceInjector's inject to injectPodcastService.
     */
    @Override
    public void inject(PodcastService service) {
        injectPodcastService(service);
    }
}
