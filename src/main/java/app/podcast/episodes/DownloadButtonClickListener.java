package app.podcast.episodes;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

import d9.n_2;

import de.priletia.lfdi.app.R;

import ec.p_2;

import podcast.PodcastEpisode;

/**
 * Download button handler. The adapter passes its hasDownload flag as confirmDelete. downloadState
 * is the state read at bind time and may be null.
 */
public final class DownloadButtonClickListener implements View.OnClickListener {
    public final boolean confirmDelete;
    public final PodcastAdapter adapter;
    public final PodcastEpisode podcastItem;
    public final u4.c_2 downloadState;
    public final PodcastAdapter.PodcastViewHolder holder;

    public DownloadButtonClickListener(boolean confirmDelete, PodcastAdapter podcastAdapter, PodcastEpisode podcastEpisode, u4.c_2 downloadState, PodcastAdapter.PodcastViewHolder podcastViewHolder) {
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
        u4.c_2 downloadState = this.downloadState;
        PodcastAdapter.PodcastViewHolder podcastViewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastEpisode, "$podcastItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastViewHolder, "$holder");
        // Without a tracked download the delete call runs at once and no dialog is shown.
        if (!confirmDelete) {
            adapter.downloadManager.delete(podcastEpisode);
        } else if (!n_2.g0(p_2.B(0), downloadState != null ? Integer.valueOf(downloadState.b) : null)) {
            Context context = podcastViewHolder.rootView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "holder.view.context");
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context);
            AlertController.b_2 titleParams = builder.a;
            titleParams.d = titleParams.a.getText(R.string.podcast_download_delete_confirmation_title);
            AlertController.b_2 messageParams = builder.a;
            messageParams.f = messageParams.a.getText(R.string.podcast_download_delete_confirmation_message);
            builder.setNegativeButton(R.string.podcast_download_delete_confirmation_button_negative, DismissClickListener.INSTANCE);
            // Deletion happens only from the positive button. The negative button just dismisses
            // the dialog.
            builder.setPositiveButton(R.string.podcast_download_delete_confirmation_button_positive, new DeleteConfirmListener(adapter, podcastEpisode));
            builder.a.k = true;
            builder.create().show();
        } else {
            // This branch also deletes immediately, without asking.
            adapter.downloadManager.delete(podcastEpisode);
        }
    }
}
