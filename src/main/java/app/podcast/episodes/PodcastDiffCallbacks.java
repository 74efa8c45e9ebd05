package app.podcast.episodes;

import androidx.recyclerview.widget.q_2;

import podcast.PodcastEpisode;

/**
 * Episodes with equal ids count as the same item. A change to any other field is picked up only by
 * the full comparison, which decides whether the row is redrawn.
 */
public final class PodcastDiffCallbacks {
    public static final q_2.e_2<PodcastEpisode> DIFF_CALLBACK = new q_2.e_2() {
        // Compares the whole items
        @Override
        public final boolean a(Object oldObject, Object newObject) {
            PodcastEpisode oldItem = (PodcastEpisode) oldObject;
            PodcastEpisode newItem = (PodcastEpisode) newObject;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }

        // Compares only the ids
        @Override
        public final boolean b(Object oldObject, Object newObject) {
            PodcastEpisode oldItem = (PodcastEpisode) oldObject;
            PodcastEpisode newItem = (PodcastEpisode) newObject;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.id == newItem.id;
        }
    };
}
