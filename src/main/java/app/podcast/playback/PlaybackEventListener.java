package app.podcast.playback;

import android.util.Log;

import de.priletia.lfdi.app.podcast.playback.PodcastService;

import java.util.List;

import r3.b1_2;
import r3.d1_2;
import r3.e1_2;
import r3.n_2;
import r3.p_2;
import r3.r0_2;
import r3.r1_2;
import r3.s0_2;
import r3.s1_2;

/**
 * Keeps the notification, foreground state and noisy receiver in step with the player. The
 * callbacks below it do nothing.
 */
public final class PlaybackEventListener implements e1_2.e_2 {
    public final PodcastService service;

    public PlaybackEventListener(PodcastService service) {
        this.service = service;
    }

    @Override
    public void z(b1_2 error) {
        // Progress is saved on errors as well as on metadata changes and play-state changes.
        this.service.savePodcastProgress();
        Log.e(PodcastService.TAG, "Error occured while playing back media: ", error);
    }

    @Override
    public void a0(s0_2 mediaMetadata) {
        this.service.savePodcastProgress();
    }

    @Override
    public void L(boolean playWhenReady, int reason) {
        final PodcastService service = this.service;
        // Each callback passes its new value and reads the other one from the player.
        updateForPlayState(playWhenReady, service.getPlayer().d());
    }

    @Override
    public void K(int state) {
        final PodcastService service = this.service;
        updateForPlayState(service.getPlayer().v(), state);
    }

    /**
     * States 2 and 3 show the notification for the player, and any other state removes it. The
     * receiver stays registered only while playback is wanted in those states.
     */
    public final void updateForPlayState(boolean playWhenReady, int state) {
        this.service.savePodcastProgress();
        if (state == 2 || state == 3) {
            final PodcastService service = this.service;
            final PodcastNotificationManager podcastNotificationManager = service.podcastNotificationManager;
            if (podcastNotificationManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("podcastNotificationManager");
                throw null;
            }

            final p_2 player = service.getPlayer();
            podcastNotificationManager.notificationManager.d(player);
            if (playWhenReady) {
                final BecomingNoisyReceiver receiver = this.service.getNoisyReceiver();
                if (!receiver.registered) {
                    // The registered flag prevents registering the same receiver twice.
                    receiver.context.registerReceiver(receiver, BecomingNoisyReceiver.noisyIntentFilter);
                    receiver.registered = true;
                }
                // Returning early skips the unregister at the end, which every other path reaches.
                return;
            } else {
                final PodcastService service2 = this.service;
                // Leaves the foreground but keeps the notification. Resetting initialized lets the
                // next ongoing notification start the foreground again.
                service2.stopForeground(false);
                service2.initialized = false;
            }
        } else {
            final PodcastService service3 = this.service;
            final PodcastNotificationManager podcastNotificationManager2 = service3.podcastNotificationManager;
            if (podcastNotificationManager2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("podcastNotificationManager");
                throw null;
            }
            podcastNotificationManager2.notificationManager.d(null);
        }

        final PodcastService service4 = this.service;
        service4.getNoisyReceiver().unregister();
    }

    @Override
    public void C(e1_2 player, e1_2.d_2 events) {}

    @Override
    public void I(t3.d_2 attributes) {}

    @Override
    public void O(r0_2 mediaItem, int reason) {}

    @Override
    public void P(s1_2 tracks) {}

    @Override
    public void Q(e1_2.b_2 commands) {}

    @Override
    public void V(boolean value) {}

    @Override
    public void X(n_2 info) {}

    @Override
    public void Y(int first, int second) {}

    @Override
    public void Z(w4.r0_2 trackGroups, m5.h_2 trackSelections) {}

    @Override
    public void a(r5.p_2 value) {}

    @Override
    public void b(boolean value) {}

    @Override
    public void c(int value) {}

    @Override
    public void d(List items) {}

    @Override
    public void e(m4.a_2 metadata) {}

    @Override
    public void f(int value) {}

    @Override
    public void g(boolean playWhenReady, int playbackState) {}

    @Override
    public void h(boolean value) {}

    @Override
    public void i(int value) {}

    @Override
    public void j0(int value, boolean flag) {}

    @Override
    public void k0(boolean value) {}

    @Override
    public void o(r1_2 timeline, int reason) {}

    @Override
    public void r(boolean value) {}

    @Override
    public void s() {}

    @Override
    public void t(e1_2.f_2 oldPosition, e1_2.f_2 newPosition, int reason) {}

    @Override
    public void u() {}

    @Override
    public void w(b1_2 error) {}

    @Override
    public void y(d1_2 parameters) {}
}
