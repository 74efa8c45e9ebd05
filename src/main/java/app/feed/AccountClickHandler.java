/*
 * Turns a click on an account into navigation. Invoked with an account id, it finds the navigation
 * controller from the bound row's view and moves from the context screen to the account screen.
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

public final class AccountClickHandler extends Lambda implements Function1 {
    public final MastodonViewHolder fragment;

    public AccountClickHandler(MastodonViewHolder fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        String id = (String) obj;
        Intrinsics.checkNotNullParameter(id, "id");
        // The id travels under the "accountId" key, and null navigation options keep the action's
        // own defaults.
        Navigation.findNavController(fragment.itemView).navigate(R.id.action_mastodonContextFragment_to_mastodonAccountFragment, BundleKt.bundleOf(new Pair<>("accountId", id)), null);
        return Unit.INSTANCE;
    }
}
