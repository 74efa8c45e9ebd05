/*
 * Pauses playback through a MediaControllerCompat when the system reports that audio is about to
 * become noisy. The caller registers it with noisyIntentFilter and must set registered to true
 * itself; unregister then detaches it only while that flag is set.
 */
package app.podcast.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.media.session.MediaControllerCompat;

/**
 * Helper class that pauses playback when the audio output is changing (e.g. headphones are unplugged)
 */
public final class BecomingNoisyReceiver extends BroadcastReceiver {
    public static final IntentFilter noisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    /**
     * Tracks registration so that unregister can be called repeatedly without unregistering twice.
     */
    public boolean registered;

    public final Context context;
    public final MediaControllerCompat mediaController;

    public BecomingNoisyReceiver(Context context, MediaControllerCompat mediaController) {
        this.context = context;
        this.mediaController = mediaController;
    }

    @Override
    public void onReceive (Context context, Intent intent) {
        // A null intent, or any other action, is ignored.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent != null ? intent.getAction() : null)) {
            this.mediaController.getTransportControls().pause();
        }
    }

    public final void unregister() {
        if (this.registered) {
            this.context.unregisterReceiver(this);
            this.registered = false;
        }
    }
}
