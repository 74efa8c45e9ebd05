/*
 * Paging adapter that shows News items as cards with an image, an HTML title and HTML body text.
 * Paging diffs use NewsDiffCallback. Each bound card gets a click listener that passes the item
 * and its position to the onItemClick callback given to the constructor.
 */
package app.newsui;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.content.News;

import app.repository.news.NewsRepository;

import kotlin.Unit;

import de.priletia.lfdi.app.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import media.MediaImageLoader;

import androidx.paging.PagingDataAdapter;

import spans.LineLimitSpan;

public final class NewsAdapter extends PagingDataAdapter<News, RecyclerView.ViewHolder> {
    public final Function2<News, Integer, Unit> onItemClick;

    public static final class NewsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View itemView;
        public final TextView textView;
        public final TextView titleView;

        /**
         * Each check throws if item_news lacks the expected view id.
         */
        public NewsViewHolder(View view) {
            super(view);
            View titleRef = view.findViewById(R.id.item_news_title);
            Intrinsics.checkNotNullExpressionValue(titleRef, "itemView.findViewById(R.id.item_news_title)");
            this.titleView = (TextView) titleRef;
            View textRef = view.findViewById(R.id.item_news_text);
            Intrinsics.checkNotNullExpressionValue(textRef, "itemView.findViewById(R.id.item_news_text)");
            this.textView = (TextView) textRef;
            this.itemView = view;
            View imageRef = view.findViewById(R.id.item_news_image);
            Intrinsics.checkNotNullExpressionValue(imageRef, "itemView.findViewById(R.id.item_news_image)");
            this.imageView = (ImageView) imageRef;
        }
    }

    public NewsAdapter(NewsRepository newsRepository, Function2<? super News, ? super Integer, Unit> function2) {
        super(NewsDiffCallback.DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(newsRepository, "repository");
        this.onItemClick = (Function2<News, Integer, Unit>) function2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        android.content.Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…item_news, parent, false)");
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i2) {
        NewsViewHolder viewHolder = (NewsViewHolder) recyclerViewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Null for placeholders that are not loaded yet; the holder then keeps whatever it showed
        // before.
        News item = (News) getItem(i2);
        if (item != null) {
            ImageView imageView = viewHolder.imageView;
            String imageLink = item.imageLink;
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.image.context");
            MediaImageLoader.loadImage(imageView, imageLink, context);
            viewHolder.titleView.setText(MediaImageLoader.parseHtml(item.title));
            viewHolder.imageView.setContentDescription(item.imageAlt);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.imageView.getVisibility();
            SpannableStringBuilder parseHtml = new SpannableStringBuilder(MediaImageLoader.parseHtml(item.text));
            float dp = 0;
            float density = Resources.getSystem().getDisplayMetrics().density;
            // The first argument converts dp to pixels by screen density; the second is how many
            // text lines fit in that height, minus one. For example, 40 dp at density 2 with 20 px
            // text gives 80 and ceil(4) - 1 = 3.
            parseHtml.setSpan(new LineLimitSpan((int) (dp * density), (int) (float) Math.ceil((dp * density) / viewHolder.textView.getPaint().getTextSize()) - 1), 0, parseHtml.length(), 33);
            viewHolder.textView.setText(parseHtml, TextView.BufferType.SPANNABLE);
            // The listener captures the position at bind time, which can be stale after later
            // inserts or removals.
            viewHolder.itemView.setOnClickListener(new NewsItemClickListener(this, item, i2));
        }
    }
}
