/*
 * Connects to the podcast playback service through MediaBrowserCompat and republishes its session
 * state as flows. The constructor starts the connection; on success connectionCallback builds a
 * MediaControllerCompat and registers controllerCallback, which then copies playback state,
 * metadata, duration and the service's static currentTitle into the mutable flows. Each public
 * StateFlow field is the same object as its mutable counterpart, exposed with a read-only type.
 * The mediaController field stays null until onConnected, so getMediaController and
 * getTransportControls throw before then.
 */
package app.podcast.playback;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import de.priletia.lfdi.app.podcast.playback.PodcastService;


import event.Event;

public final class PlaybackConnection {
    public final MutableStateFlow<Event<kotlin.Result<Boolean>>> connectionState;
    public final MutableStateFlow<PlaybackStateCompat> playbackState;
    public final MutableStateFlow<MediaMetadataCompat> metadata;
    public final MutableStateFlow<Long> duration;
    public final MutableStateFlow<String> currentEpisodeId;

    public final StateFlow<Event<kotlin.Result<Boolean>>> connectionStateFlow;
    public final StateFlow<PlaybackStateCompat> playbackStateFlow;
    public final StateFlow<MediaMetadataCompat> metadataFlow;
    public final StateFlow<Long> durationFlow;
    public final StateFlow<String> currentEpisodeIdFlow;

    public final MediaBrowserConnectionCallback connectionCallback;
    public final MediaControllerCallback controllerCallback;
    public final MediaBrowserCompat mediaBrowser;

    public PlaybackConnection(Context context) {
        // Starting values until the service reports: not connected, no playback state or metadata,
        // zero duration and an empty episode id.
        this.connectionState = StateFlowKt.MutableStateFlow(ConnectionResults.connected(false));
        this.playbackState = StateFlowKt.MutableStateFlow(null);
        this.metadata = StateFlowKt.MutableStateFlow(null);
        this.duration = StateFlowKt.MutableStateFlow(0L);
        this.currentEpisodeId = StateFlowKt.MutableStateFlow("");

        this.connectionStateFlow = this.connectionState;
        this.playbackStateFlow = this.playbackState;
        this.metadataFlow = this.metadata;
        this.durationFlow = this.duration;
        this.currentEpisodeIdFlow = this.currentEpisodeId;

        this.connectionCallback = new MediaBrowserConnectionCallback(context);
        this.controllerCallback = new MediaControllerCallback();

        // connect is asynchronous; its outcome arrives through connectionCallback, whose
        // onConnected reads the mediaBrowser field for the session token.
        final MediaBrowserCompat mediaBrowser = new MediaBrowserCompat(context, new ComponentName(context, PodcastService.class), this.connectionCallback,null);

        mediaBrowser.connect();
        this.mediaBrowser = mediaBrowser;
    }

    public MediaControllerCompat mediaController;

    public final boolean isCurrentMedia(String episodeId) {
        // Compares against PodcastService's static currentTitle directly rather than the
        // currentEpisodeId flow; Intrinsics.areEqual treats two nulls as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(PodcastService.currentTitle, episodeId);
    }

    public final MediaControllerCompat getMediaController() {
        final MediaControllerCompat mediaController = this.mediaController;
        // Throws UninitializedPropertyAccessException while no connection has completed.
        if (mediaController == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaController");
            throw null;
        }
        return mediaController;
    }

    public final MediaControllerCompat.TransportControls getTransportControls() {
        return getMediaController().getTransportControls();
    }

    public final class MediaBrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        public final Context context;

        public MediaBrowserConnectionCallback(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void onConnected() {
            final MediaControllerCompat mediaController = new MediaControllerCompat(this.context, PlaybackConnection.this.mediaBrowser.getSessionToken());
            // The callback is registered and the controller published before connectionState
            // reports success, so observers reacting to that value can already use
            // getMediaController.
            mediaController.registerCallback(PlaybackConnection.this.controllerCallback);
            PlaybackConnection.this.mediaController = mediaController;

            PlaybackConnection.this.connectionState.setValue(ConnectionResults.connected(true));
        }

        @Override
        public void onConnectionFailed() {
            // Failure and suspension are both reported as a failed result carrying an
            // IllegalStateException; mediaController keeps its last value.
            PlaybackConnection.this.connectionState.setValue(ConnectionResults.connectionFailed(new IllegalStateException("Could not connect to media browser.")));
        }

        @Override
        public void onConnectionSuspended() {
            PlaybackConnection.this.connectionState.setValue(ConnectionResults.connectionFailed(new IllegalStateException("Connection to the playback service was suspended.")));
        }
    }

    public final class MediaControllerCallback extends MediaControllerCompat.Callback {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            PlaybackConnection.this.playbackState.setValue(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            PlaybackConnection.this.metadata.setValue(metadata);
            // Duration is read from the controller's current metadata rather than the callback
            // argument, and the episode id is copied from the service's static currentTitle.
            PlaybackConnection.this.duration.setValue(PlaybackConnection.this.getMediaController().getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
            PlaybackConnection.this.currentEpisodeId.setValue(PodcastService.currentTitle);
        }

        @Override
        public void onSessionDestroyed() {
            // A destroyed session is reported the same way as a suspended connection.
            PlaybackConnection.this.connectionCallback.onConnectionSuspended();
        }
    }
}
