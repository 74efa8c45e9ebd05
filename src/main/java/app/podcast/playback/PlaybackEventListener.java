/*
 * Reacts to ExoPlayer events for the podcast service. It saves progress on errors, on metadata
 * changes and on every change of play state, and keeps the notification, foreground status and
 * noisy-audio receiver in step with playback. Both play-state callbacks funnel into
 * updateForPlayState, pairing the value that changed with the player's current value of the other.
 * The service's podcastNotificationManager must be set before these events arrive, and every other
 * listener callback is left empty.
 */
package app.podcast.playback;

import android.util.Log;

import de.priletia.lfdi.app.podcast.playback.PodcastService;

import java.util.List;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.VideoSize;

public final class PlaybackEventListener implements Player.Listener {
    public final PodcastService service;

    public PlaybackEventListener(PodcastService service) {
        this.service = service;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        this.service.savePodcastProgress();
        Log.e(PodcastService.TAG, "Error occured while playing back media: ", error);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        this.service.savePodcastProgress();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        final PodcastService service = this.service;
        // Only playWhenReady changed, so the player supplies the current playback state.
        updateForPlayState(playWhenReady, service.getPlayer().getPlaybackState());
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        final PodcastService service = this.service;
        // The mirror case: only the state changed, so the player supplies the current
        // playWhenReady.
        updateForPlayState(service.getPlayer().getPlayWhenReady(), state);
    }

    public final void updateForPlayState(boolean playWhenReady, int state) {
        this.service.savePodcastProgress();
        // In ExoPlayer's state constants 2 is buffering and 3 is ready; idle and ended take the
        // else branch.
        if (state == 2 || state == 3) {
            final PodcastService service = this.service;
            final PodcastNotificationManager podcastNotificationManager = service.podcastNotificationManager;
            if (podcastNotificationManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("podcastNotificationManager");
                throw null;
            }

            final ExoPlayer player = service.getPlayer();
            // Attaching the player lets the notification manager show and update the playback
            // notification.
            podcastNotificationManager.getNotificationManager().setPlayer(player);
            if (playWhenReady) {
                final BecomingNoisyReceiver receiver = this.service.getNoisyReceiver();
                // The registered flag prevents registering the same receiver twice when buffering
                // and ready both arrive with playWhenReady true; the early return keeps it
                // registered while playing.
                if (!receiver.registered) {
                    receiver.context.registerReceiver(receiver, BecomingNoisyReceiver.noisyIntentFilter);
                    receiver.registered = true;
                }
                return;
            } else {
                final PodcastService service2 = this.service;
                // Paused: leave the foreground but keep the notification, and clear initialized so
                // ServiceNotificationListener calls startForeground again on the next ongoing
                // notification.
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
            // With no player attached, the notification manager no longer shows a playback
            // notification.
            podcastNotificationManager2.getNotificationManager().setPlayer(null);
        }

        final PodcastService service4 = this.service;
        // Reached when paused or when neither buffering nor ready: the receiver is detached so
        // unplugging headphones no longer sends a pause.
        service4.getNoisyReceiver().unregister();
    }

    @Override
    public void onEvents(Player player, Player.Events events) {}

    @Override
    public void onAudioAttributesChanged(AudioAttributes attributes) {}

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    @Override
    public void onTracksChanged(Tracks tracks) {}

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {}

    @Override
    public void onIsLoadingChanged(boolean isLoading) {}

    @Override
    public void onDeviceInfoChanged(DeviceInfo info) {}

    @Override
    public void onSurfaceSizeChanged(int width, int height) {}


    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    @Override
    public void onCues(List<Cue> cues) {}

    @Override
    public void onMetadata(Metadata metadata) {}

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {}

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {}

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {}

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onRenderedFirstFrame() {}

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}


    @Override
    public void onPlayerErrorChanged(PlaybackException error) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {}
}
