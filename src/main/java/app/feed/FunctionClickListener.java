/*
 * Click listener that runs a stored Kotlin function, with kind selecting its arity. Kind 0 calls a
 * one-argument function with the clicked view, and any other value calls a no-argument retry
 * function. The constructor accepts any kotlin Function, so the caller must pair the kind with the
 * matching arity or the cast throws.
 */
package app.feed;

import android.view.View;

import kotlin.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.web.LoadStateViewHolder;

public final class FunctionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FunctionClickListener(Function function, int kind) {
        this.kind = kind;
        this.target = function;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");

                function1.invoke(view);
                return;
            }
            default: {
                Function0 function0 = (Function0) this.target;
                Intrinsics.checkNotNullParameter(function0, "$retry");

                function0.invoke();
                return;
            }
        }
    }
}
