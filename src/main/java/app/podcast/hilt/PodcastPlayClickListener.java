/*
 * Click handler for a PodcastFragment's play control. It reads the current podcast id from the
 * fragment's view model, then either pauses that podcast or starts it from the saved position.
 */
package app.podcast.hilt;

import android.view.View;

import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment;
import de.priletia.lfdi.app.ui.podcast.viewmodel.PodcastViewModel;

public final class PodcastPlayClickListener implements View.OnClickListener {
    public final PodcastFragment fragment;
    /**
     * Chooses the branch taken in onClick: true pauses, false plays.
     */
    public final boolean resume;

    public PodcastPlayClickListener(PodcastFragment fragment, boolean resume) {
        this.fragment = fragment;
        this.resume = resume;
    }


    @Override
    public final void onClick(View view) {
        PodcastFragment fragment = this.fragment;
        boolean resume = this.resume;
        int defaultRequestCode = PodcastFragment.DEFAULT_REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

        PodcastViewModel podcastViewModel = fragment.podcastViewModel;
        // The view model is a late-initialised property; reading it before it is set throws
        // through throwUninitializedPropertyAccessException, and each later read repeats the
        // check.
        if (podcastViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("podcastViewModel");
            throw null;
        }
        String podcastId = podcastViewModel.currentPodcastId.getValue();

        if (resume) {
            PodcastViewModel podcastViewModel2 = fragment.podcastViewModel;
            if (podcastViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("podcastViewModel");
                throw null;
            }
            podcastViewModel2.pause(podcastId);
        } else {
            PodcastViewModel podcastViewModel2 = fragment.podcastViewModel;
            if (podcastViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("podcastViewModel");
                throw null;
            }
            long currentPosition = ((Number) podcastViewModel2.positionFlow.getValue()).longValue();

            PodcastViewModel podcastViewModel3 = fragment.podcastViewModel;
            if (podcastViewModel3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("podcastViewModel");
                throw null;
            }
            long duration = ((Number) podcastViewModel3.durationFlow.getValue()).longValue();
            // Near the end, playback restarts from the beginning. With duration 60000 and position
            // 59900 the gap is 100, under 200, so the position becomes 0; at 59700 the gap is 300
            // and play resumes there.
            if (duration - currentPosition < 200L) {
                currentPosition = 0L;
            }
            PodcastViewModel podcastViewModel4 = fragment.podcastViewModel;
            if (podcastViewModel4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("podcastViewModel");
                throw null;
            }
            // Plays the same id that was read at the start of the click, at the position chosen
            // above.
            podcastViewModel4.playPodcast(podcastId, currentPosition);
        }
    }
}
