/*
 * Click handler for the download progress area of an episode row. A tap removes that episode's
 * download through the adapter's download tracker right away, with no confirmation step.
 */
package app.podcast.episodes;

import android.view.View;

import podcast.PodcastEpisode;

public final class CancelDownloadClickListener implements View.OnClickListener {
    public final PodcastAdapter adapter;
    public final PodcastEpisode podcastItem;

    public CancelDownloadClickListener(PodcastAdapter podcastAdapter, PodcastEpisode podcastEpisode) {
        this.adapter = podcastAdapter;
        this.podcastItem = podcastEpisode;
    }

    @Override
    public final void onClick(View view) {
        PodcastAdapter adapter = this.adapter;
        PodcastEpisode podcastEpisode = this.podcastItem;
        // Both captured references are checked, and a null one throws before any delete is
        // attempted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastEpisode, "$podcastItem");
        adapter.downloadManager.delete(podcastEpisode);
    }
}
