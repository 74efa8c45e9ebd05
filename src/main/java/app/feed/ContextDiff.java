/*
 * Tells the paging adapter how to diff status-with-account items. Two items are the same entry
 * when their status ids are equal, and unchanged only when the whole objects compare equal through
 * equals.
 */
package app.feed;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.StatusWithAccount;

public final class ContextDiff {
    public static final DiffUtil.ItemCallback<StatusWithAccount> diffCallback = new DiffUtil.ItemCallback<StatusWithAccount>() {
        @Override
        public boolean areContentsTheSame(StatusWithAccount oldItem, StatusWithAccount newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(StatusWithAccount oldItem, StatusWithAccount newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // areEqual treats two null ids as equal instead of throwing on the id itself.
            return Intrinsics.areEqual(oldItem.status.id, newItem.status.id);
        }
    };
}
