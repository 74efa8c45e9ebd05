/*
 * Paged list adapter for podcast episode rows. Items arrive through PagingDataAdapter and are
 * diffed with PodcastDiffCallbacks. Each bind fills the text, picks the download icon or progress
 * view from the download tracker, and attaches fresh click listeners that capture the adapter,
 * episode and position. Two pieces of selection state are kept: selectedPosition, moved by
 * PlayPauseClickListener, decides which row shows the play button and description, while
 * selectedId, set through setSelectedId, decides which row shows the pause icon. Clicks leave
 * through the two constructor callbacks.
 */
package app.podcast.episodes;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.priletia.lfdi.app.R;

import downloads.DownloadTracker;

import androidx.paging.PagingDataAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import media.MediaImageLoader;

import podcast.PodcastEpisode;

import kotlin.text.StringsKt;

import com.google.android.exoplayer2.offline.Download;

public final class PodcastAdapter extends PagingDataAdapter<PodcastEpisode, RecyclerView.ViewHolder> {
    /**
     * Source of download snapshots keyed by audio Uri. It is also the target of every delete
     * issued from the row listeners.
     */
    public final DownloadTracker downloadManager;
    public final Function2<PodcastEpisode, Integer, kotlin.Unit> onItemClick;
    public final Function3<PodcastEpisode, Integer, Boolean, kotlin.Unit> onPlayClick;
    /**
     * Adapter position of the row whose play button and description are shown. It stays -1 until a
     * play button is tapped.
     */
    public int selectedPosition;
    /**
     * Episode id, in string form, of the episode whose button shows pause. It starts as an empty
     * string.
     */
    public String selectedId;

    /**
     * Holds a row's child views, looked up once per inflated layout so that binding does not
     * search the view tree again.
     */
    public static final class PodcastViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView durationView;
        public final TextView dateView;
        public final AppCompatImageButton playButton;
        public final AppCompatImageButton downloadButton;
        public final LinearLayoutCompat downloadProgressLayout;
        public final CircularProgressBar downloadProgressBar;
        public final ImageView completedIcon;

        public PodcastViewHolder(final View view) {
            super(view);
            // Each lookup is checked and throws if the id is missing from the layout, so a layout
            // mismatch fails when the holder is created rather than during a bind.
            View title = view.findViewById(R.id.item_podcast_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.item_podcast_title)");
            this.titleView = (TextView) title;
            View description = view.findViewById(R.id.item_podcast_description);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "itemView.findViewById(R.\u2026item_podcast_description)");
            this.descriptionView = (TextView) description;
            View duration = view.findViewById(R.id.item_podcast_duration);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(duration, "itemView.findViewById(R.id.item_podcast_duration)");
            this.durationView = (TextView) duration;
            View date = view.findViewById(R.id.item_podcast_date);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(date, "itemView.findViewById(R.id.item_podcast_date)");
            this.dateView = (TextView) date;
            View button = view.findViewById(R.id.item_podcast_button);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "itemView.findViewById(R.id.item_podcast_button)");
            this.playButton = (AppCompatImageButton) button;
            View download = view.findViewById(R.id.item_podcast_download);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(download, "itemView.findViewById(R.id.item_podcast_download)");
            this.downloadButton = (AppCompatImageButton) download;
            View progress = view.findViewById(R.id.item_podcast_download_progress);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progress, "itemView.findViewById(R.\u2026odcast_download_progress)");
            this.downloadProgressLayout = (LinearLayoutCompat) progress;
            View progressBar = view.findViewById(R.id.item_podcast_download_progress_bar);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.findViewById(R.\u2026st_download_progress_bar)");
            this.downloadProgressBar = (CircularProgressBar) progressBar;
            this.rootView = view;
            View image = view.findViewById(R.id.item_podcast_image);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(image, "itemView.findViewById(R.id.item_podcast_image)");
            ImageView imageView = (ImageView) image;
            View completed = view.findViewById(R.id.item_podcast_completed);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completed, "itemView.findViewById(R.id.item_podcast_completed)");
            this.completedIcon = (ImageView) completed;
        }
    }

    /**
     * Moves the pause highlight. Both positions are found before selectedId is replaced, so the
     * old row can still be located by its old id. Either position is -1 when that id is not among
     * the loaded items.
     */
    public final void setSelectedId(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        int oldPosition = findPositionById(this.selectedId);
        int newPosition = findPositionById(id);
        this.selectedId = id;
        notifyItemChanged(oldPosition);
        notifyItemChanged(newPosition);
    }

    /**
     * Linear scan over the loaded items using peek, which reads without triggering page loads;
     * null placeholders are skipped. Example: with ids 7, 12 and 15 loaded, "12" returns 1 and "9"
     * returns -1.
     */
    public final int findPositionById(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            PodcastEpisode podcastEpisode = peek(i);
            // The numeric id is turned into a string for the comparison, so "12" matches id 12 but
            // "012" does not.
            if (podcastEpisode != null && kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(podcastEpisode.id), id)) {
                return i;
            }
        }
        return -1;
    }

    public PodcastAdapter(DownloadTracker downloadManager, Function2<? super PodcastEpisode, ? super Integer, kotlin.Unit> onItemClick, Function3<? super PodcastEpisode, ? super Integer, ? super Boolean, kotlin.Unit> onPlayClick) {
        // The diff callback tells the paging adapter which rows kept their identity and which
        // changed content.
        super(PodcastDiffCallbacks.DIFF_CALLBACK);
        this.downloadManager = downloadManager;
        this.onItemClick = (Function2<PodcastEpisode, Integer, kotlin.Unit>) onItemClick;
        this.onPlayClick = (Function3<PodcastEpisode, Integer, Boolean, kotlin.Unit>) onPlayClick;
        this.selectedPosition = -1;
        this.selectedId = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_podcast, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026m_podcast, parent, false)");
        return new PodcastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PodcastViewHolder podcastViewHolder = (PodcastViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastViewHolder, "holder");
        // getItem returns null for a placeholder. In that case nothing is rebound and the row
        // keeps whatever it showed before.
        PodcastEpisode podcastEpisode = getItem(i);
        if (podcastEpisode != null) {
            // isSelected follows position while isCurrent follows id, so the two flags can be true
            // on different rows.
            boolean isSelected = i == this.selectedPosition;
            boolean isCurrent = kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(podcastEpisode.id), this.selectedId);
            // The completed mark shows only for a non-current episode whose updatedAt minus
            // createdAt is under 2000. Example: createdAt 10000 and updatedAt 11500 give 1500, so
            // the mark shows; with updatedAt 12000 the difference is 2000 and it does not.
            boolean isCompleted = (isCurrent || podcastEpisode.updatedAt - podcastEpisode.createdAt >= 2000L) ? false : true;
            podcastViewHolder.titleView.setText(MediaImageLoader.parseHtml(podcastEpisode.title));
            podcastViewHolder.dateView.setText(MediaImageLoader.formatDate(podcastEpisode.pubDate));
            TextView textView = podcastViewHolder.durationView;
            // The duration value is inserted into the podcast_duration format string.
            textView.setText(podcastViewHolder.rootView.getContext().getString(R.string.podcast_duration, podcastEpisode.duration));
            podcastViewHolder.descriptionView.setText(MediaImageLoader.parseHtml(podcastEpisode.description));
            Uri uri = Uri.parse(podcastEpisode.audioUrl);
            // A failed download counts as no download, so downloadState is null exactly when
            // hasDownload below is false.
            Download downloadState = this.downloadManager.downloads.get(uri);
            if (downloadState == null || downloadState.state == Download.STATE_FAILED) {
                downloadState = null;
            }
            Download trackedDownload = this.downloadManager.downloads.get(uri);
            boolean hasDownload = (trackedDownload == null || trackedDownload.state == Download.STATE_FAILED) ? false : true;
            // Download button or progress indicator, depending on the download state
            if (hasDownload) {
                Integer state = downloadState != null ? Integer.valueOf(downloadState.state) : null;
                // State codes are the player library's Download constants. 3 (completed) shows the
                // done icon, 2 (downloading) shows an indeterminate spinner, 0 (queued) shows the
                // downloading icon, and 5 (removing) or 7 (restarting) show the progress area. Any
                // other code, such as 1 (stopped), falls back to the plain download icon.
                if (state != null && state.intValue() == 3) {
                    podcastViewHolder.downloadButton.setVisibility(0);
                    podcastViewHolder.downloadProgressLayout.setVisibility(8);
                    podcastViewHolder.downloadButton.setImageResource(R.drawable.ic_download_done);
                } else if (state != null && state.intValue() == 2) {
                    // INVISIBLE (4) keeps the button's space in the layout while it is hidden,
                    // unlike GONE (8).
                    podcastViewHolder.downloadButton.setVisibility(4);
                    podcastViewHolder.downloadProgressLayout.setVisibility(0);
                    podcastViewHolder.downloadProgressBar.setIndeterminateMode(true);
                    // Redraws the bar so the switch to indeterminate mode is shown.
                    podcastViewHolder.downloadProgressBar.invalidate();
                } else if (state != null && state.intValue() == 0) {
                    podcastViewHolder.downloadButton.setVisibility(0);
                    podcastViewHolder.downloadButton.setImageResource(R.drawable.ic_downloading);
                    podcastViewHolder.downloadProgressLayout.setVisibility(8);
                } else if (state != null && (state.intValue() == 5 || state.intValue() == 7)) {
                    // The progress bar's mode is not set here, so it stays as an earlier bind left
                    // it.
                    podcastViewHolder.downloadButton.setVisibility(4);
                    podcastViewHolder.downloadProgressLayout.setVisibility(0);
                } else {
                    podcastViewHolder.downloadButton.setVisibility(0);
                    podcastViewHolder.downloadProgressLayout.setVisibility(8);
                    podcastViewHolder.downloadButton.setImageResource(R.drawable.ic_download);
                }
            } else {
                podcastViewHolder.downloadButton.setVisibility(0);
                podcastViewHolder.downloadProgressLayout.setVisibility(8);
                podcastViewHolder.downloadButton.setImageResource(R.drawable.ic_download);
            }
            // Only the selected row shows the play button. Its description is shown only when
            // the description is not blank.
            if (isSelected) {
                podcastViewHolder.playButton.setVisibility(0);
                if (StringsKt.isBlank(podcastEpisode.description)) {
                    podcastViewHolder.descriptionView.setVisibility(8);
                } else {
                    podcastViewHolder.descriptionView.setVisibility(0);
                }
            } else {
                podcastViewHolder.playButton.setVisibility(8);
                podcastViewHolder.descriptionView.setVisibility(8);
            }
            // The icon follows selectedId while the button's visibility follows selectedPosition.
            podcastViewHolder.playButton.setImageResource(isCurrent ? R.drawable.ic_pause : R.drawable.ic_play);
            // Listeners are recreated on every bind so they capture this bind's position, episode
            // and download snapshot.
            podcastViewHolder.playButton.setOnClickListener(new PlayPauseClickListener(this, i, podcastEpisode, isCurrent));
            podcastViewHolder.downloadButton.setOnClickListener(new DownloadButtonClickListener(hasDownload, this, podcastEpisode, downloadState, podcastViewHolder));
            // Made clickable so taps on the progress area reach CancelDownloadClickListener and
            // remove the download.
            podcastViewHolder.downloadProgressLayout.setClickable(true);
            podcastViewHolder.downloadProgressLayout.setOnClickListener(new CancelDownloadClickListener(this, podcastEpisode));
            podcastViewHolder.rootView.setOnClickListener(new ItemClickListener(this, podcastEpisode, i));
            podcastViewHolder.completedIcon.setVisibility(isCompleted ? 0 : 8);
        }
    }
}
