package app.feed;

import androidx.recyclerview.widget.q_2;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.StatusWithAccount;

/**
 * Same rules as TootDiff for StatusWithAccount: a uses full equality, and b compares status ids,
 * so both items need a non-null status.
 */
public final class ContextDiff {
    public static final q_2.e_2<StatusWithAccount> diffCallback = new q_2.e_2<StatusWithAccount>() {
        @Override
        public boolean a(StatusWithAccount oldItem, StatusWithAccount newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean b(StatusWithAccount oldItem, StatusWithAccount newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.status.id, newItem.status.id);
        }
    };
}
