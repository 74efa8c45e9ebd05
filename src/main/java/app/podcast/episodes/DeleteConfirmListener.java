/*
 * Positive-button handler of the delete confirmation dialog that DownloadButtonClickListener
 * builds. Choosing it removes the captured episode's download through the adapter's shared
 * download tracker.
 */
package app.podcast.episodes;

import android.content.DialogInterface;

import podcast.PodcastEpisode;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PodcastAdapter adapter;
    public final PodcastEpisode podcastItem;

    public DeleteConfirmListener(PodcastAdapter adapter, PodcastEpisode podcastEpisode) {
        this.adapter = adapter;
        this.podcastItem = podcastEpisode;
    }

    /**
     * The dialog and button index are ignored. An AlertDialog closes itself after a button press,
     * so no dismiss call is needed here.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PodcastAdapter adapter = this.adapter;
        PodcastEpisode podcastEpisode = this.podcastItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastEpisode, "$podcastItem");
        adapter.downloadManager.delete(podcastEpisode);
    }
}
