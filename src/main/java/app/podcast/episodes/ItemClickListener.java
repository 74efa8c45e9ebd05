/*
 * Row-level click handler that passes the bound episode and its adapter position to the adapter's
 * onItemClick callback.
 */
package app.podcast.episodes;

import android.view.View;

import podcast.PodcastEpisode;

public final class ItemClickListener implements View.OnClickListener {
    public final PodcastAdapter adapter;
    public final PodcastEpisode podcastItem;
    /**
     * This is the position captured when the row was bound. It is not re-read at click time.
     */
    public final int position;

    public ItemClickListener(PodcastAdapter podcastAdapter, PodcastEpisode podcastEpisode, int position) {
        this.adapter = podcastAdapter;
        this.podcastItem = podcastEpisode;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PodcastAdapter adapter = this.adapter;
        PodcastEpisode podcastEpisode = this.podcastItem;
        int i = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastEpisode, "$podcastItem");
        adapter.onItemClick.invoke(podcastEpisode, i);
    }
}
