/*
 * Base row holder: it keeps its inflated view as rootView and requires subclasses to bind an item
 * with card and account callbacks that take string ids.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class MastodonViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public MastodonViewHolder(View view) {
        super(view);
        this.rootView = view;
    }

    public abstract void bind(Object statusItem, Function1<? super String, Unit> onCardClick, Function1<? super String, Unit> onAccountClick);
}
