/*
 * Ties the service's foreground state to the player notification: the first ongoing notification
 * puts the service in the foreground under a fixed id, and cancellation removes it and stops the
 * service.
 */
package app.podcast.playback;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import de.priletia.lfdi.app.podcast.playback.PodcastService;

public final class ServiceNotificationListener implements PlayerNotificationManager.NotificationListener {
    public final PodcastService service;

    public ServiceNotificationListener(PodcastService service) {
        this.service = service;
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        final PodcastService service = this.service;
        // initialized stops repeated posts from calling startForeground again;
        // PlaybackEventListener clears it on pause.
        if (ongoing && !service.initialized) {
            service.startForeground(4919, notification);
            service.initialized = true;
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        final PodcastService service = this.service;
        service.stopForeground(true);
        service.initialized = false;
        service.stopSelf();
    }
}
