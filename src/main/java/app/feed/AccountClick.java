/*
 * Click function for a plain post's author: invoke ignores its non-null argument, passes the
 * wrapped status's own account id to the account callback and returns Unit. A null argument throws
 * before the callback runs.
 */
package app.feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.StatusWithoutContextComposed;

public final class AccountClick extends Lambda implements Function1 {
    public final StatusWithoutContextComposed composed;
    public final Function1<String, Unit> onAccountClick;

    public AccountClick(Function1<? super String, Unit> function1, StatusWithoutContextComposed composed) {
        super(1);
        this.onAccountClick = (Function1<String, Unit>) function1;
        this.composed = composed;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        this.onAccountClick.invoke(this.composed.account.account.id);
        return Unit.INSTANCE;
    }
}
