/*
 * Click handler for one news card: it keeps the item and bind-time position and passes both to the
 * adapter's onItemClick. No null check is needed, since NewsAdapter sets that callback in its
 * constructor.
 */
package app.newsui;

import android.view.View;

import app.content.News;

import kotlin.jvm.internal.Intrinsics;

public final class NewsItemClickListener implements View.OnClickListener {
    public final News newsItem;

    public final NewsAdapter adapter;

    public final int position;

    public NewsItemClickListener(NewsAdapter adapter, News newsItem, int position) {
        super();
        this.adapter = adapter;
        this.newsItem = newsItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NewsAdapter adapter = this.adapter;
        News newsItem = this.newsItem;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(newsItem, "$newsItem");
        adapter.onItemClick.invoke(newsItem, Integer.valueOf(position));
    }
}
