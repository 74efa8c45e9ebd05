/*
 * Handles taps on an episode row's download button. The adapter passes in whether the episode has
 * a tracked download that has not failed. Without one, the tap goes straight to the tracker's
 * delete call. With one, a queued download is removed at once. Any other state first opens a
 * cancelable confirmation dialog, whose positive button runs DeleteConfirmListener and whose
 * negative button runs DismissClickListener.
 */
package app.podcast.episodes;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.offline.Download;

import de.priletia.lfdi.app.R;

import kotlin.collections.CollectionsKt;

import podcast.PodcastEpisode;

public final class DownloadButtonClickListener implements View.OnClickListener {
    /**
     * True when the adapter found a tracked, non-failed download for this episode at bind time.
     */
    public final boolean confirmDelete;
    public final PodcastAdapter adapter;
    public final PodcastEpisode podcastItem;
    /**
     * Download snapshot taken at bind time, possibly null. Its state decides between an immediate
     * delete and the dialog.
     */
    public final Download downloadState;
    public final PodcastAdapter.PodcastViewHolder holder;

    public DownloadButtonClickListener(boolean confirmDelete, PodcastAdapter podcastAdapter, PodcastEpisode podcastEpisode, Download downloadState, PodcastAdapter.PodcastViewHolder podcastViewHolder) {
        this.confirmDelete = confirmDelete;
        this.adapter = podcastAdapter;
        this.podcastItem = podcastEpisode;
        this.downloadState = downloadState;
        this.holder = podcastViewHolder;
    }

    @Override
    public final void onClick(View view) {
        boolean confirmDelete = this.confirmDelete;
        PodcastAdapter adapter = this.adapter;
        PodcastEpisode podcastEpisode = this.podcastItem;
        Download downloadState = this.downloadState;
        PodcastAdapter.PodcastViewHolder podcastViewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastEpisode, "$podcastItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastViewHolder, "$holder");
        if (!confirmDelete) {
            adapter.downloadManager.delete(podcastEpisode);
        } else if (!CollectionsKt.contains(CollectionsKt.listOf(Download.STATE_QUEUED), downloadState != null ? Integer.valueOf(downloadState.state) : null)) {
            // The dialog builder needs a Context, which is taken from the row's root view.
            Context context = podcastViewHolder.rootView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "holder.view.context");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.podcast_download_delete_confirmation_title);
            builder.setMessage(R.string.podcast_download_delete_confirmation_message);
            builder.setNegativeButton(R.string.podcast_download_delete_confirmation_button_negative, DismissClickListener.INSTANCE);
            builder.setPositiveButton(R.string.podcast_download_delete_confirmation_button_positive, new DeleteConfirmListener(adapter, podcastEpisode));
            builder.setCancelable(true);
            builder.create().show();
        } else {
            adapter.downloadManager.delete(podcastEpisode);
        }
    }
}
