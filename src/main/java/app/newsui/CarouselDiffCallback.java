package app.newsui;

import androidx.recyclerview.widget.DiffUtil;

import app.content.CarouselItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for carousel items: items match when the ids are equal, and contents match only when
 * the whole objects are equal.
 */
public final class CarouselDiffCallback {
    public static final DiffUtil.ItemCallback<CarouselItem> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object o, Object o2) {
            CarouselItem oldItem = (CarouselItem) o;
            CarouselItem newItem = (CarouselItem) o2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // DiffUtil asks about contents only for pairs that pass this check.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o2) {
            CarouselItem oldItem = (CarouselItem) o;
            CarouselItem newItem = (CarouselItem) o2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
}
