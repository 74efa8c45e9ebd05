/*
 * Shows a paged list of carousel items in a RecyclerView, optionally as a loop. When loop mode is
 * on and there are items, one extra position sits at each end: the last item before the first, and
 * the first item after the last. Paging updates go through the differ, and CarouselDataObserver
 * maps its snapshot indices to adapter positions. onReady runs once when items first appear and
 * again after every content change. Clicks go to the settable onItemClick.
 */
package app.newsui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.content.CarouselItem;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

import de.priletia.lfdi.app.R;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.JobKt;

import media.MediaImageLoader;

import androidx.paging.AsyncPagingDataDiffer;


public final class CarouselAdapter extends RecyclerView.Adapter {
    /**
     * May stay null, and CarouselClickListener then ignores clicks. It receives the adapter
     * position, which in loop mode is one above the snapshot index.
     */
    public Function2<? super CarouselItem, ? super Integer, Unit> onItemClick;
    public final Function0<Unit> onReady;
    public final Job job;
    public final CoroutineScope scope;
    public final AsyncPagingDataDiffer<CarouselItem> differ;
    /**
     * Records only the requested mode; isLoopEnabled also needs at least one item.
     */
    public boolean loopEnabled;
    /**
     * Set once getItemCount has fired onReady and never reset, so getItemCount fires it only that
     * one time.
     */
    public boolean notified;

    public static final class CarouselViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;

        public CarouselViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.carousel_item_image);
            this.titleView = (TextView) view.findViewById(R.id.carousel_item_title);
        }
    }

    public CarouselAdapter(Function0<Unit> function0) {
        this.onReady = function0;
        this.job = JobKt.Job((Job) null);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        this.scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(this.job));
        // Diffs run on the Default dispatcher and results arrive on the main dispatcher, where the
        // observer calls the notify methods.
        this.differ = new AsyncPagingDataDiffer<>(CarouselDiffCallback.DIFF_CALLBACK,
                new CarouselDataObserver(),
                mainDispatcher,
                Dispatchers.getDefault());
        this.loopEnabled = true;
    }

    public final boolean isLoopEnabled() {
        // An empty list reports plain mode, so getItemCount returns 0 rather than 2 wrap positions
        // around nothing.
        return this.differ.getItemCount() > 0 ? this.loopEnabled : false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        android.content.Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_carousel, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i2) {
        CarouselViewHolder viewHolder = (CarouselViewHolder) recyclerViewHolder;
        CarouselItem item;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // With 3 items the adapter has 5 positions: position 0 maps to index 2, position 4 to
        // index 0, and positions 1 to 3 to indices 0 to 2.
        if (isLoopEnabled()) {
            // In loop mode the first position shows the last item and the last position shows the first one
            int snapshotIndex = (i2 == 0) ? differ.getItemCount() - 1 :
                    (i2 == differ.getItemCount() + 1) ? 0 :
                            i2 - 1;
            item = (CarouselItem) differ.getItem(snapshotIndex);
        } else {
            item = (CarouselItem) differ.getItem(i2);
        }
        // getItem can return null for an item not yet loaded, and this check then throws.
        Intrinsics.checkNotNull(item);
        ImageView imageView = viewHolder.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.image");
        String imageUrl = item.imageUrl;
        Context context = viewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        MediaImageLoader.loadImage(imageView, imageUrl, context);
        viewHolder.titleView.setText(MediaImageLoader.parseHtml(item.headline));
        // Captures the adapter position i2, not the snapshot index, so wrap positions report 0 and
        // count + 1.
        viewHolder.itemView.setOnClickListener(new CarouselClickListener(this, item, i2));
    }

    @Override
    public int getItemCount() {
        int itemCount = differ.getItemCount();
        // The count is first read by RecyclerView, so onReady fires at the first layout that sees
        // items.
        if (!notified && itemCount > 0) {
            notified = true;
            onReady.invoke();
        }
        // Two extra positions wrap around the ends in loop mode
        return isLoopEnabled() ? itemCount + 2 : itemCount;
    }

    /**
     * Receives changes from the differ in snapshot indices and turns them into adapter
     * notifications, adding 1 in loop mode for the leading wrap position.
     */
    public final class CarouselDataObserver implements ListUpdateCallback {
        public CarouselDataObserver() {
            super();
        }

        @Override
        public void onChanged(int positionStart, int itemCount, Object payload) {
            if (isLoopEnabled()) {
                Log.d("Carousel", "onChanged(" + positionStart + ", " + itemCount + ")");
                // Snapshot index k shows at adapter position k + 1.
                if (itemCount == 1) {
                    notifyItemChanged(positionStart + 1);
                } else {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }
                // Index 0 also appears at the trailing wrap position count + 1. With 3 items, that
                // is position 4.
                if (positionStart == 0) {
                    Log.d("Carousel", "onChanged(" + (differ.getItemCount() + 1) + ')');
                    notifyItemChanged(differ.getItemCount() + 1);
                }
                // One that ends at the last item also refreshes the leading wrap position.
                if ((positionStart + itemCount) - 1 == differ.getItemCount() - 1) {
                    Log.d("Carousel", "onChanged(0)");
                    notifyItemChanged(0);
                }
            } else {
                Log.d("Carousel", "onChanged(" + positionStart + ", " + itemCount + ")");
                notifyItemRangeChanged(positionStart, itemCount, null);
            }
            // Runs after every change, unlike the one-time call in getItemCount.
            onReady.invoke();
        }

        @Override
        public void onInserted(int startPosition, int itemCount) {
            Log.d("Carousel", "onInserted");
            // In loop mode an insert shifts both wrap positions, so everything is rebound rather
            // than mapping ranges; removals and moves below do the same.
            if (isLoopEnabled()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(startPosition, itemCount);
            }
        }

        @Override
        public void onRemoved(int startPosition, int itemCount) {
            Log.d("Carousel", "onRemoved");
            if (isLoopEnabled()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeRemoved(startPosition, itemCount);
            }
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            Log.d("Carousel", "onMoved");
            if (isLoopEnabled()) {
                notifyDataSetChanged();
            } else {
                notifyItemMoved(fromPosition, toPosition);
            }
        }
    }
}
