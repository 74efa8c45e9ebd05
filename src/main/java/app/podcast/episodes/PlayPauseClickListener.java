/*
 * Play button handler that moves the adapter's expanded-row selection to this row. It then
 * forwards the episode, its position and the checked flag to onPlayClick.
 */
package app.podcast.episodes;

import android.view.View;

import podcast.PodcastEpisode;

public final class PlayPauseClickListener implements View.OnClickListener {
    /**
     * Records whether the episode matched the adapter's selectedId at bind time, which is also
     * what chose the pause or play icon.
     */
    public final boolean checked;
    public final PodcastAdapter adapter;
    public final int position;
    public final PodcastEpisode podcastItem;

    public PlayPauseClickListener(PodcastAdapter podcastAdapter, int position, PodcastEpisode podcastEpisode, boolean checked) {
        this.adapter = podcastAdapter;
        this.position = position;
        this.podcastItem = podcastEpisode;
        this.checked = checked;
    }

    @Override
    public final void onClick(View view) {
        PodcastAdapter adapter = this.adapter;
        int i = this.position;
        PodcastEpisode podcastEpisode = this.podcastItem;
        boolean checked = this.checked;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastEpisode, "$podcastItem");
        // The old position must be read before it is overwritten, so the previously expanded row
        // can be refreshed.
        int previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = i;
        // Both rows are refreshed so the old one hides its play button and description and the new
        // one shows them. When the same row is tapped again, it is refreshed twice.
        adapter.notifyItemChanged(previousPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.onPlayClick.invoke(podcastEpisode, i, checked);
    }
}
