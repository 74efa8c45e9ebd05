package de.priletia.lfdi.app.podcast.download;

import android.app.Notification;
import android.content.Context;

import de.priletia.lfdi.app.R;

import m8.ForegroundService;

import app.ui.text.c_2;

import q5.h0_2;

import u4.Download;
import u4.DownloadManager;

import v4.Requirements;

import kotlin.jvm.internal.Intrinsics;

/**
 * Foreground service for podcast downloads; the superclass gets the notification channel name so
 * the service can post its notifications.
 */
public final class PodcastDownloadService extends ForegroundService {
    public DownloadManager downloadManager;

    public PodcastDownloadService() {
        super(185092, 1000L, "Download Notification", R.string.download_notification_channel_name, 0);
    }

    public final class DownloadNotificationListener implements DownloadManager.Listener {

        public final Context context;
        public final c_2 notificationFactory;

        /**
         * Only terminal states build a notification; any other state returns before anything is
         * created.
         */
        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exception) {
            Intrinsics.checkNotNullParameter(download, "download");

            // 3: completed, 4: failed
            int state = download.state;
            Notification notification;
            if (state != 3) {
                if (state != 4) {
                    return;
                }
                // Failure uses the same icon as completion; only the message string tells the two
                // apart.
                notification = this.notificationFactory.a(this.context, R.drawable.ic_download_done, null, h0_2.p(download.request.m), R.string.exo_download_failed);
            } else {
                notification = this.notificationFactory.a(this.context, R.drawable.ic_download_done, null, h0_2.p(download.request.m), R.string.exo_download_completed);
            }
            Intrinsics.checkNotNullExpressionValue(notification, "{\n                    no\u2026      )\n                }");
        }

        /**
         * Keeps the application context rather than the one passed in, so the listener does not
         * hold an Activity or Service beyond its lifetime.
         */
        public DownloadNotificationListener(Context context, c_2 notificationFactory, int notificationId) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            this.context = applicationContext;
            this.notificationFactory = notificationFactory;
        }

        /**
         * The remaining callbacks are intentionally empty; this listener reacts only to download
         * state changes.
         */
        @Override
        public void a(DownloadManager downloadManager) {
        }


        @Override
        public void b(DownloadManager downloadManager, boolean value) {
        }


        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
        }

        @Override
        public void d(DownloadManager downloadManager) {
        }


        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        }


        @Override
        public void g(DownloadManager downloadManager, boolean value) {
        }
    }

}
