package app.podcast.playback;

import de.priletia.lfdi.app.podcast.playback.PodcastService;

/**
 * Base of {@link PodcastService} that lazily creates its component manager and injects the service once on creation.
 */
public abstract class InjectedPodcastService extends w0.b_2 implements r7.b_2 {
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field makes the published manager visible to all
        // threads, and it is created at most once.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }

        return this.componentManager.e();
    }

    @Override
    public void onCreate() {
        // Injects at most once, and before super.onCreate, so injected fields are set by then.
        if (!this.injected) {
            this.injected = true;
            ((PodcastServiceInjector) e()).inject((PodcastService) this);
        }
        super.onCreate();
    }
}
