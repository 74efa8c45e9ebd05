/*
 * Paged list adapter for composed statuses that uses one row layout for every item. Each bound row
 * receives the same two callbacks, one for account clicks and one for tag clicks, both taking a
 * string, and the adapter itself does not interpret them. Diffing follows TootDiff.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import de.priletia.lfdi.app.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.StatusComposed;

import androidx.paging.PagingDataAdapter;

public final class TootListAdapter extends PagingDataAdapter<StatusComposed, RecyclerView.ViewHolder> {
    public final Function1<String, Unit> onAccountClick;
    public final Function1<String, Unit> onTagClick;

    public TootListAdapter(Function1<? super String, Unit> onAccountClick, Function1<? super String, Unit> onTagClick) {
        super(TootDiff.diffCallback);
        // A function that accepts any supertype of String also accepts a String, so narrowing
        // these callbacks is sound for calling them with strings.
        this.onAccountClick = (Function1<String, Unit>) onAccountClick;
        this.onTagClick = (Function1<String, Unit>) onTagClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MastodonStatusViewHolder holder = (MastodonStatusViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        StatusComposed n = getItem(position);
        // Paging placeholders arrive as null and are not bound.
        if(n != null) {
            holder.bind(n, onAccountClick, onTagClick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // viewType is ignored, and every row inflates the toot layout without attaching it,
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mastodon_toot, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…odon_toot, parent, false)");
        return new MastodonStatusViewHolder(view);
    }
}
