/*
 * Gives the podcast playback service a lazily built Hilt service component and injects the service
 * through it once, before MediaBrowserServiceCompat's own onCreate runs.
 */
package app.podcast.playback;

import androidx.media.MediaBrowserServiceCompat;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import de.priletia.lfdi.app.podcast.playback.PodcastService;

/**
 * Base of {@link PodcastService} that lazily creates its component manager and injects the service once on creation.
 */
public abstract class InjectedPodcastService extends MediaBrowserServiceCompat implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under the lock keeps two threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting again; the cast requires the generated
        // component to implement PodcastServiceInjector.
        if (!this.injected) {
            this.injected = true;
            ((PodcastServiceInjector) generatedComponent()).inject((PodcastService) this);
        }
        super.onCreate();
    }
}
