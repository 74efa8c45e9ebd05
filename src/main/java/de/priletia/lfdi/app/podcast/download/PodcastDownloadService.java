/*
 * Runs downloads as a foreground service. Its progress notification is built from the current
 * download list, and a separate completed or failed notification is posted for each download when
 * its state changes. One DownloadNotificationHelper, created on first use, serves both paths. Both
 * use the channel id "Download Notification", which the constructor also passes to the superclass.
 * The downloadManager field has to be assigned from outside before getDownloadManager runs,
 * because that method registers the result listener on it and returns it.
 */
package de.priletia.lfdi.app.podcast.download;

import android.app.Notification;
import android.content.Context;

import de.priletia.lfdi.app.R;

import m8.ForegroundService;

import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;

import com.google.android.exoplayer2.scheduler.Requirements;

import kotlin.jvm.internal.Intrinsics;

public final class PodcastDownloadService extends ForegroundService {
    /**
     * Never assigned in this class; getDownloadManager dereferences it, so a null value there
     * throws NullPointerException.
     */
    public DownloadManager downloadManager;

    public PodcastDownloadService() {
        // 185092 is also the base for the result notification ids, which start one above it in
        // getDownloadManager.
        super(185092, 1000L, "Download Notification", R.string.download_notification_channel_name, 0);
    }

    private DownloadNotificationHelper notificationHelper;

    /**
     * Creates the helper on the first call and returns the same instance afterwards, so the
     * progress and result notifications share one helper.
     */
    private DownloadNotificationHelper getNotificationHelper() {
        if (notificationHelper == null) {
            notificationHelper = new DownloadNotificationHelper(this, "Download Notification");
        }
        return notificationHelper;
    }

    /**
     * Called once per process; the listener posts a notification for each completed or failed
     * download, with ids after the progress notification's.
     */
    @Override
    protected DownloadManager getDownloadManager() {
        downloadManager.addListener(new DownloadNotificationListener(this, getNotificationHelper(), 185092 + 1));
        return downloadManager;
    }

    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // No content intent and no message are given; the helper builds the progress display from
        // the downloads list and the notMetRequirements bit flags.
        return getNotificationHelper().buildProgressNotification(this, R.drawable.ic_download, null, null, downloads, notMetRequirements);
    }

    public final class DownloadNotificationListener implements DownloadManager.Listener {

        public final Context context;
        public final DownloadNotificationHelper notificationFactory;
        /**
         * Incremented after each posted notification, so each finished or failed download gets its
         * own id and none replaces another: starting from 185093, the first two results use 185093
         * and 185094.
         */
        public int nextNotificationId;

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exception) {
            Intrinsics.checkNotNullParameter(download, "download");

            // 3: completed, 4: failed
            int state = download.state;
            Notification notification;
            if (state != 3) {
                if (state != 4) {
                    // Every other state, such as queued or downloading, posts nothing.
                    return;
                }
                // For both outcomes, the request's custom data bytes, decoded as UTF-8, become the
                // notification message.
                notification = this.notificationFactory.buildDownloadFailedNotification(this.context, R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data));
            } else {
                notification = this.notificationFactory.buildDownloadCompletedNotification(this.context, R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data));
            }
            Intrinsics.checkNotNullExpressionValue(notification, "{\n                    no\u2026      )\n                }");
            NotificationUtil.setNotification(this.context, this.nextNotificationId++, notification);
        }

        public DownloadNotificationListener(Context context, DownloadNotificationHelper notificationFactory, int notificationId) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            this.context = applicationContext;
            this.notificationFactory = notificationFactory;
            this.nextNotificationId = notificationId;
        }

        /**
         * The remaining listener events are not used; only state changes in onDownloadChanged
         * produce notifications.
         */
        @Override
        public void onInitialized(DownloadManager downloadManager) {
        }


        @Override
        public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {
        }


        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
        }

        @Override
        public void onIdle(DownloadManager downloadManager) {
        }


        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        }


        @Override
        public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) {
        }
    }

}
