/*
 * Click function for a boost: invoke ignores its non-null argument and passes the id of the
 * boosted post's author, read from the reblog rather than the booster's account, to the account
 * callback, then returns Unit. A null argument throws first.
 */
package app.feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.StatusWithoutContextComposed;

public final class ReblogAccountClick extends Lambda implements Function1 {
    public final StatusWithoutContextComposed composed;
    public final Function1<String, Unit> onAccountClick;

    public ReblogAccountClick(Function1<? super String, Unit> function1, StatusWithoutContextComposed composed) {
        super(1);
        this.onAccountClick = (Function1<String, Unit>) function1;
        this.composed = composed;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        this.onAccountClick.invoke(this.composed.reblog.account.account.id);
        return Unit.INSTANCE;
    }
}
