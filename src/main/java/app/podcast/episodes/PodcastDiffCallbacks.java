/*
 * Holds the single DiffUtil callback the adapter uses to compare paged episode lists. Identity is
 * decided by episode id, while content equality uses the episode's own equals. A changed field on
 * the same id therefore yields an item change rather than a remove and insert.
 */
package app.podcast.episodes;

import androidx.recyclerview.widget.DiffUtil;

import podcast.PodcastEpisode;

public final class PodcastDiffCallbacks {
    public static final DiffUtil.ItemCallback<PodcastEpisode> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        // Compares the whole items
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            PodcastEpisode oldItem = (PodcastEpisode) oldObject;
            PodcastEpisode newItem = (PodcastEpisode) newObject;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            // areEqual treats two nulls as equal and otherwise calls equals on the old item.
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }

        // Compares only the ids
        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            PodcastEpisode oldItem = (PodcastEpisode) oldObject;
            PodcastEpisode newItem = (PodcastEpisode) newObject;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Equal ids mark the same row even when other fields differ, and areContentsTheSame
            // then decides whether it is redrawn.
            return oldItem.id == newItem.id;
        }
    };
}
