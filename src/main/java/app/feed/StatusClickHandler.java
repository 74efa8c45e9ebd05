/*
 * Handles a click on a status in a thread. Invoked with a status id, it navigates to the thread
 * screen again and passes the id as "statusId", unless that id is already the adapter's current
 * status.
 */
package app.feed;

import androidx.navigation.Navigation;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;

import de.priletia.lfdi.app.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class StatusClickHandler extends Lambda implements Function1 {
    public final ContextAdapter adapter;
    public final MastodonViewHolder holder;

    public StatusClickHandler(ContextAdapter adapter, MastodonViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        String id = (String) obj;
        Intrinsics.checkNotNullParameter(id, "id");
        // For the status the screen already shows, nothing happens; any other id navigates.
        if (!Intrinsics.areEqual(id, adapter.currentStatusId)) {
            Navigation.findNavController(holder.itemView).navigate(R.id.action_mastodonContextFragment_self, BundleKt.bundleOf(new Pair<>("statusId", id)), null);
        }
        return Unit.INSTANCE;
    }
}
