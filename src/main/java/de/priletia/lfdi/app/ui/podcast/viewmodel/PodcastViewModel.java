package de.priletia.lfdi.app.ui.podcast.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.AndroidViewModel;

import coroutines.Builders;

import event.Event;

import flow.MutableStateFlow;
import flow.StateFlow;
import flow.StateFlows;

import app.podcast.playback.PlaybackConnection;

import podcast.PlaybackPositionUpdater;

import podcasts.PodcastRepository;

import result.Resource;

import scopes.ViewModelScopes;

/**
 * Exposes the playback connection's state flows and drives playback through its transport
 * controls.
 */
public final class PodcastViewModel extends AndroidViewModel {
    public boolean pendingPlay;
    public final PodcastRepository podcastRepository;
    public final PlaybackConnection podcastController;
    public final MutableStateFlow<Long> positionState;
    public final MutableStateFlow<Integer> indexState;
    public final StateFlow<Event<Resource<Boolean>>> errorEvents;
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
        this.positionState = StateFlows.mutableStateFlow(0L);
        this.indexState = StateFlows.mutableStateFlow(0);
        this.errorEvents = this.podcastController.connectionStateFlow;
        this.playbackState = this.podcastController.playbackStateFlow;
        this.mediaMetadata = this.podcastController.metadataFlow;
        this.durationFlow = this.podcastController.durationFlow;
        this.currentPodcastId = this.podcastController.currentEpisodeIdFlow;
        // These expose the same mutable flows through the read-only StateFlow type.
        this.positionFlow = this.positionState;
        this.indexFlow = this.indexState;
        // The position updater runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        Builders.launch(ViewModelScopes.viewModelScope(this), null, 0, new PlaybackPositionUpdater(this, null), 3, null);
    }

    @Override
    public void onCleared() {
    }

    /**
     * For the episode already loaded, this seeks and resumes. Any other episode is stopped and
     * started by media id, with the start position passed in the extras.
     */
    public final void playPodcast(String podcastId, long position) {
        if (this.podcastController.isCurrentMedia(podcastId)) {
            // Without a duration entry this is 0, so any position of at least 0 restarts the
            // episode.
            long duration = this.podcastController.getMediaController().getMetadata().g.getLong("android.media.metadata.DURATION", 0L);
            // Start over when the stored position is at the end of the episode.
            if (duration < position + (long)100) {
                // For example, duration 60000 ms and position 59950 gives 60000 < 60050, so
                // playback begins at 0.
                position = 0L;
            }

            ((MediaControllerCompat.f_2)this.podcastController.getTransportControls()).a.seekTo(position);
            ((MediaControllerCompat.f_2)this.podcastController.getTransportControls()).a.play();
        } else {
            MediaControllerCompat.f_2 controls = (MediaControllerCompat.f_2)this.podcastController.getTransportControls();
            // The current item is stopped before a different episode is requested.
            controls.a.stop();
            Bundle extras = new Bundle();
            extras.putString("EXTRA_PODCAST_ID", podcastId);
            extras.putLong("EXTRA_PROGRESS", position);
            controls = (MediaControllerCompat.f_2)this.podcastController.getTransportControls();
            controls.a.playFromMediaId(podcastId, extras);
        }

    }

    /**
     * This does nothing unless the given episode is the one currently loaded.
     */
    public final void pause(String podcastId) {
        if (this.podcastController.isCurrentMedia(podcastId)) {
            MediaControllerCompat.f_2 controls = (MediaControllerCompat.f_2)this.podcastController.getTransportControls();
            controls.a.pause();
        }

    }
}
