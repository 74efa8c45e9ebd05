/*
 * Gives the podcast download service an injection point on top of ExoPlayer's DownloadService. The
 * component manager is created lazily under its own lock and shared by every generatedComponent
 * call. onCreate uses it to inject before handing over to the base class. Both casts in onCreate
 * mean only PodcastDownloadService can extend this class, and its component must implement
 * PodcastDownloadServiceInjector.
 */
package m8;

import com.google.android.exoplayer2.offline.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import de.priletia.lfdi.app.podcast.download.PodcastDownloadService;
import de.priletia.lfdi.app.podcast.download.PodcastDownloadServiceInjector;

/**
 * Base of {@link PodcastDownloadService} that injects the service once, before
 * DownloadService.onCreate asks it for its DownloadManager.
 */
public abstract class ForegroundService extends DownloadService implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    protected ForegroundService(int foregroundNotificationId, long foregroundNotificationUpdateInterval, String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
        super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, channelDescriptionResourceId);
    }

    @Override
    public void onCreate() {
        // The flag stops a second injection if onCreate runs again on this instance.
        if (!injected) {
            injected = true;
            ((PodcastDownloadServiceInjector) generatedComponent()).injectPodcastDownloadService((PodcastDownloadService) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field lets other threads see the built manager
        // without entering the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
