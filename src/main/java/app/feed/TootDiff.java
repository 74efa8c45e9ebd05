package app.feed;

import androidx.recyclerview.widget.q_2;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.StatusComposed;

/**
 * a compares whole items with equals, while b compares only status ids. Both items therefore need
 * a non-null status.
 */
public final class TootDiff {
    public static final q_2.e_2<StatusComposed> diffCallback = new q_2.e_2<StatusComposed>() {
        @Override
        public boolean a(StatusComposed oldItem, StatusComposed newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean b(StatusComposed oldItem, StatusComposed newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.status.id, newItem.status.id);
        }
    };
}
