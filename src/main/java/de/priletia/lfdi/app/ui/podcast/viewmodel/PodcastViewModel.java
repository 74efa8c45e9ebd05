/*
 * Connects the podcast UI to a PlaybackConnection: it passes on the connection's flows for
 * connection state, playback state, metadata, duration and current episode id, and sends transport
 * commands. Position and index live in local mutable flows that are handed out read-only, and a
 * PlaybackPositionUpdater coroutine started in the constructor runs in the view model scope and is
 * cancelled with it. playPodcast resumes the episode already loaded by seeking then playing, or
 * else stops and asks the session to play the new media id, with the id and start position in
 * extras. pause acts only on the episode that is currently loaded.
 */
package de.priletia.lfdi.app.ui.podcast.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.AndroidViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import event.Event;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.podcast.playback.PlaybackConnection;

import podcast.PlaybackPositionUpdater;

import podcasts.PodcastRepository;

import kotlin.Result;

import androidx.lifecycle.ViewModelKt;

public final class PodcastViewModel extends AndroidViewModel {
    public boolean pendingPlay;
    public final PodcastRepository podcastRepository;
    public final PlaybackConnection podcastController;
    public final MutableStateFlow<Long> positionState;
    public final MutableStateFlow<Integer> indexState;
    public final StateFlow<Event<Result<Boolean>>> errorEvents;
    public final StateFlow<PlaybackStateCompat> playbackState;
    public final StateFlow<MediaMetadataCompat> mediaMetadata;
    public final StateFlow<Long> durationFlow;
    public final StateFlow<String> currentPodcastId;
    public final StateFlow<Long> positionFlow;
    public final StateFlow<Integer> indexFlow;

    public PodcastViewModel(Application application, PodcastRepository repository, PlaybackConnection podcastController) {
        super(application);
        this.podcastRepository = repository;
        this.podcastController = podcastController;
        this.positionState = StateFlowKt.MutableStateFlow(0L);
        this.indexState = StateFlowKt.MutableStateFlow(0);
        this.errorEvents = this.podcastController.connectionStateFlow;
        this.playbackState = this.podcastController.playbackStateFlow;
        this.mediaMetadata = this.podcastController.metadataFlow;
        this.durationFlow = this.podcastController.durationFlow;
        this.currentPodcastId = this.podcastController.currentEpisodeIdFlow;
        // Read-only views of the same flows, so callers cannot set them; only positionState and
        // indexState can be written.
        this.positionFlow = this.positionState;
        this.indexFlow = this.indexState;
        // Launched in viewModelScope, so the coroutine is cancelled when the view model is
        // cleared; the updater is given this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PlaybackPositionUpdater(this).invoke(continuation));
    }

    /**
     * Nothing to release here; the coroutine started in the constructor ends with viewModelScope.
     */
    @Override
    public void onCleared() {
    }

    public final void playPodcast(String podcastId, long position) {
        if (this.podcastController.isCurrentMedia(podcastId)) {
            // Without a duration entry this is 0 (unknown), and the position is kept.
            long duration = this.podcastController.getMediaController().getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            // Start over when the stored position is at the end of the episode.
            if (duration > 0 && duration < position + 100) {
                // Example: duration 60000 and position 59950 give 60000 < 60050, so playback
                // restarts at 0; position 59900 gives 60000 < 60000, which is false, so it resumes
                // at 59900.
                position = 0L;
            }

            // Seek before play so playback starts from the chosen point instead of where the
            // player last stopped.
            this.podcastController.getTransportControls().seekTo(position);
            this.podcastController.getTransportControls().play();
        } else {
            // The current episode is stopped before another is loaded; the session gets the id
            // both as media id and as EXTRA_PODCAST_ID, with the start position as EXTRA_PROGRESS.
            this.podcastController.getTransportControls().stop();
            Bundle extras = new Bundle();
            extras.putString("EXTRA_PODCAST_ID", podcastId);
            extras.putLong("EXTRA_PROGRESS", position);
            this.podcastController.getTransportControls().playFromMediaId(podcastId, extras);
        }

    }

    public final void pause(String podcastId) {
        // Any other episode id is ignored, so pausing one episode's control never pauses a
        // different episode.
        if (this.podcastController.isCurrentMedia(podcastId)) {
            this.podcastController.getTransportControls().pause();
        }

    }
}
