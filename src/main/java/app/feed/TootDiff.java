/*
 * Diff rules for paged composed statuses. Entries match by status id and count as unchanged only
 * when the whole objects are equal, so a changed status with the same id is rebound in place
 * rather than removed and inserted.
 */
package app.feed;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.StatusComposed;

public final class TootDiff {
    public static final DiffUtil.ItemCallback<StatusComposed> diffCallback = new DiffUtil.ItemCallback<StatusComposed>() {
        @Override
        public boolean areContentsTheSame(StatusComposed oldItem, StatusComposed newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(StatusComposed oldItem, StatusComposed newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.status.id, newItem.status.id);
        }
    };
}
