/*
 * Feeds a paged list of statuses with their accounts into a thread view and singles out one
 * status. The status whose id equals currentStatusId gets view type 1 and the full toot layout,
 * while every other row gets type 0 and the reply layout. Each bound row receives a status click
 * handler that navigates to other statuses and an account click handler that opens profiles. Item
 * identity and change detection come from ContextDiff.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.priletia.lfdi.app.R;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.MastodonStatus;
import app.mastodon.StatusWithAccount;

import androidx.paging.PagingDataAdapter;

public final class ContextAdapter extends PagingDataAdapter<StatusWithAccount, RecyclerView.ViewHolder> {
    /**
     * Id of the status the thread is shown around. Each row's status id is compared against it,
     * and StatusClickHandler reads it to skip navigating to that same status.
     */
    public final String currentStatusId;

    public ContextAdapter(String currentStatusId) {
        super(ContextDiff.diffCallback);
        this.currentStatusId = currentStatusId;
    }

    @Override
    public int getItemViewType(int position) {
        StatusWithAccount item = getItem(position);
        MastodonStatus mastodonStatus;
        String id;

        // A null placeholder item, status or id is replaced by an empty id before the comparison,
        // so the check never dereferences null.
        if(item == null || (mastodonStatus = item.status) == null || (id = mastodonStatus.id)  == null) {
            id = "";
        }

        int viewType;
        if (Intrinsics.areEqual(id, currentStatusId)) {
            viewType = 1;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MastodonViewHolder holder = (MastodonViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        StatusWithAccount statusWithAccount = getItem(position);
        // Null placeholder items are skipped, so the holder is not bound for them.
        if (statusWithAccount != null) {
            holder.bind(statusWithAccount, new StatusClickHandler(this, holder), new AccountClickHandler(holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mastodonViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 inflates the reply layout, and type 1 or any other value inflates the toot
        // layout. Every branch wraps the view in MastodonStatusViewHolder.
        if (viewType != 0) {
            if (viewType != 1) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mastodon_toot, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…odon_toot, parent, false)");
                mastodonViewHolder = new MastodonStatusViewHolder(inflate);
            } else {
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mastodon_toot, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context).inf…odon_toot, parent, false)");
                mastodonViewHolder = new MastodonStatusViewHolder(inflate2);
            }
        } else {
            View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mastodon_toot_reply, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "from(parent.context).inf…oot_reply, parent, false)");
            mastodonViewHolder = new MastodonStatusViewHolder(inflate3);
        }
        return mastodonViewHolder;
    }
}
