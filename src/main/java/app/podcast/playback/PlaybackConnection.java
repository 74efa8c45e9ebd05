package app.podcast.playback;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import dc.b0_2;
import dc.n0_2;
import dc.p0_2;

import de.priletia.lfdi.app.podcast.playback.PodcastService;

import ec.p_2;

import event.Event;

/**
 * Connects to PodcastService on construction and exposes connection, playback state, metadata,
 * duration and current episode as flows.
 */
public final class PlaybackConnection {
    public final b0_2<Event<c9.j_2<Boolean>>> connectionState;
    public final b0_2<PlaybackStateCompat> playbackState;
    public final b0_2<MediaMetadataCompat> metadata;
    public final b0_2<Long> duration;
    public final b0_2<String> currentEpisodeId;

    public final n0_2<Event<c9.j_2<Boolean>>> connectionStateFlow;
    public final n0_2<PlaybackStateCompat> playbackStateFlow;
    public final n0_2<MediaMetadataCompat> metadataFlow;
    public final n0_2<Long> durationFlow;
    public final n0_2<String> currentEpisodeIdFlow;

    public final MediaBrowserConnectionCallback connectionCallback;
    public final MediaControllerCallback controllerCallback;
    public final MediaBrowserCompat mediaBrowser;

    public PlaybackConnection(Context context) {
        // Starts as not connected, with null state and metadata, duration 0 and an empty episode
        // id. Every change is a new Event object.
        this.connectionState = p0_2.a(new Event<c9.j_2<Boolean>>(new c9.j_2(Boolean.FALSE)));
        this.playbackState = p0_2.a((PlaybackStateCompat) null);
        this.metadata = p0_2.a((MediaMetadataCompat) null);
        this.duration = p0_2.a(0L);
        this.currentEpisodeId = p0_2.a("");

        // The flows are the same objects as the mutable fields, exposed under the read-only type.
        this.connectionStateFlow = this.connectionState;
        this.playbackStateFlow = this.playbackState;
        this.metadataFlow = this.metadata;
        this.durationFlow = this.duration;
        this.currentEpisodeIdFlow = this.currentEpisodeId;

        this.connectionCallback = new MediaBrowserConnectionCallback(context);
        this.controllerCallback = new MediaControllerCallback();

        final MediaBrowserCompat mediaBrowser = new MediaBrowserCompat(context, new ComponentName(context, PodcastService.class), this.connectionCallback,null);
        Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");

        ((MediaBrowserCompat.e_2) mediaBrowser.a).b.connect();
        this.mediaBrowser = mediaBrowser;
    }

    public MediaControllerCompat mediaController;

    public final boolean isCurrentMedia(String episodeId) {
        return kotlin.jvm.internal.Intrinsics.areEqual(PodcastService.currentTitle, episodeId);
    }

    public final MediaControllerCompat getMediaController() {
        final MediaControllerCompat mediaController = this.mediaController;
        // Before a successful connection, this fails with an exception rather than returning null.
        if (mediaController == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaController");
            throw null;
        }
        return mediaController;
    }

    public final MediaControllerCompat.e_2 getTransportControls() {
        return getMediaController().c();
    }

    public final class MediaBrowserConnectionCallback extends MediaBrowserCompat.c_2 {
        public final Context context;

        public MediaBrowserConnectionCallback(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void a() {
            final MediaBrowserCompat.e_2 browserImpl = (MediaBrowserCompat.e_2) PlaybackConnection.this.mediaBrowser.a;
            // The session token is looked up once and cached on the browser implementation.
            if (browserImpl.h == null) {
                browserImpl.h = MediaSessionCompat.Token.a(browserImpl.b.getSessionToken(), null);
            }
            final MediaControllerCompat mediaController = new MediaControllerCompat(this.context, browserImpl.h);
            // The controller is registered and stored before connectionState turns true, so
            // observers reacting to that value can already use it.
            mediaController.d(PlaybackConnection.this.controllerCallback);
            PlaybackConnection.this.mediaController = mediaController;

            PlaybackConnection.this.connectionState.setValue(new Event(new c9.j_2<Boolean>(Boolean.TRUE)));
        }

        @Override
        public void b() {
            // Failures reach observers through connectionState, not as thrown exceptions.
            PlaybackConnection.this.connectionState.setValue(new Event<c9.j_2<Boolean>>(new c9.j_2(p_2.j(new IllegalStateException("Could not connect to media browser.")))));
        }

        @Override
        public void c() {
            PlaybackConnection.this.connectionState.setValue(new Event<c9.j_2<Boolean>>(new c9.j_2(p_2.j(new IllegalStateException("Connection to the playback service was suspended.")))));
        }
    }

    public final class MediaControllerCallback extends MediaControllerCompat.a_2 {
        @Override
        public void b(PlaybackStateCompat state) {
            PlaybackConnection.this.playbackState.setValue(state);
        }

        @Override
        public void a(MediaMetadataCompat metadata) {
            PlaybackConnection.this.metadata.setValue(metadata);
            // The duration falls back to 0 when the current metadata has no duration key.
            PlaybackConnection.this.duration.setValue(PlaybackConnection.this.getMediaController().a().g.getLong("android.media.metadata.DURATION", 0L));
            // The episode id comes from PodcastService.currentTitle, not from the metadata just
            // received.
            PlaybackConnection.this.currentEpisodeId.setValue(PodcastService.currentTitle);
        }

        @Override
        public void c() {
            // Reported to observers the same way as a suspended connection.
            PlaybackConnection.this.connectionCallback.c();
        }
    }
}
