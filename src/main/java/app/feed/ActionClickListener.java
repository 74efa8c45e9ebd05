/*
 * Shares one click listener among three callers, with kind choosing what a click does. Kind 0
 * passes the clicked view to a stored function, 1 resets a Mastodon feed screen to its top, and
 * any other value switches a news screen to the Datenschutz category. The target is stored untyped
 * and cast on each click, so it must match the kind or the click throws ClassCastException.
 */
package app.feed;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.content.News;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;
import de.priletia.lfdi.app.ui.news.NewsFragment;
import de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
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
            case 1: {
                MastodonFragment fragment = (MastodonFragment) this.target;
                int i = MastodonFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The list scrolls first; then any visible snackbar is dismissed, and the field is
                // set to null even when none was shown, so it never points at a dismissed bar.
                fragment.scrollToPosition(0);
                BaseTransientBottomBar baseTransientBottomBar = fragment.snackbar;
                if (baseTransientBottomBar != null) {
                    baseTransientBottomBar.dismiss();
                }
                fragment.snackbar = null;
                return;
            }
            default: {
                NewsFragment fragment = (NewsFragment) this.target;
                int i = NewsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // An uninitialized view model throws UninitializedPropertyAccessException instead
                // of ignoring the click, and the return after it is never reached.
                NewsViewModel newsViewModel = fragment.newsViewModel;
                if (newsViewModel != null) {
                    newsViewModel.selectCategory(News.NewsType.Datenschutz);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("newsViewModel");
                    return;
                }
            }
        }
    }
}
