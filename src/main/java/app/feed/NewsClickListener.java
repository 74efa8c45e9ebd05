/*
 * Click listener whose kind picks one of three actions. Kind 0 hands the clicked view to a stored
 * function, 1 runs the action of a stored MoreItem, and any other value switches a news screen to
 * the Informationsfreiheit category. The target is cast on every click, so it must be of the type
 * the kind expects.
 */
package app.feed;

import android.view.View;

import app.content.News;

import de.priletia.lfdi.app.ui.news.NewsFragment;
import de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import r8.MoreItem;

public final class NewsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NewsClickListener(Object target, int kind) {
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
                MoreItem moreItem = (MoreItem) this.target;
                Intrinsics.checkNotNullParameter(moreItem, "$more_item");

                // The action is called with no arguments, and its result is discarded.
                moreItem.action.invoke();
                return;
            }
            default: {
                NewsFragment fragment = (NewsFragment) this.target;
                int i = NewsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Reading the view model before it is set throws
                // UninitializedPropertyAccessException, and the following return is never reached.
                NewsViewModel newsViewModel = fragment.newsViewModel;
                if (newsViewModel != null) {
                    newsViewModel.selectCategory(News.NewsType.Informationsfreiheit);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("newsViewModel");
                    return;
                }
            }
        }
    }
}
