package de.priletia.lfdi.app.podcast.download;

/**
 * ForegroundService.onCreate casts its component to this type, so that component must implement it.
 */
public interface PodcastDownloadServiceInjector {
    void injectPodcastDownloadService(PodcastDownloadService service);
}
