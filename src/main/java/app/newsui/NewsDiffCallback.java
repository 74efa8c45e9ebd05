package app.newsui;

import androidx.recyclerview.widget.DiffUtil;

import app.content.News;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for News: items match when the ids are equal, and contents match only when the
 * whole objects are equal.
 */
public final class NewsDiffCallback {
    public static final DiffUtil.ItemCallback<News> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object o, Object o2) {
            News oldItem = (News) o;
            News newItem = (News) o2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // DiffUtil asks about contents only for pairs that pass this check.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o2) {
            News oldItem = (News) o;
            News newItem = (News) o2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
}
