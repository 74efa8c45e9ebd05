/*
 * Observes the selected NewsType and styles the fragment's two buttons as a two-part switch.
 * Ordinal 0 highlights the left (datenschutz) button and ordinal 1 the right
 * (informationsfreiheit) button; any other ordinal leaves them unchanged. The buttons must be set
 * on the fragment before a value arrives, or the null checks throw
 * UninitializedPropertyAccessException. requireContext also needs the fragment to be attached.
 */
package app.newsui;

import android.widget.Button;

import androidx.lifecycle.Observer;

import app.content.News;

import androidx.core.content.ContextCompat;

import de.priletia.lfdi.app.R;
import de.priletia.lfdi.app.ui.news.NewsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchButtonObserver implements Observer {
    public final NewsFragment fragment;

    public SwitchButtonObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment fragment = this.fragment;
        News.NewsType newsType = (News.NewsType) obj;
        int defaultIndex = NewsFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(newsType, "it");
        // The branch depends on the enum's declaration order, so reordering NewsType swaps which
        // button is highlighted.
        int ordinal = newsType.ordinal();
        if (ordinal == 0) {
            Button button = fragment.datenschutzButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("datenschutzButton");
                throw null;
            }
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, for text on the selected background.
            button.setTextColor(-1);
            Button button2 = fragment.datenschutzButton;
            if (button2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("datenschutzButton");
                throw null;
            }
            button2.setBackgroundResource(R.drawable.switch_button_left_background_selected);
            Button button3 = fragment.informationsfreiheitButton;
            if (button3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("informationsfreiheitButton");
                throw null;
            }
            // The unselected side goes back to dark grey text on its plain background.
            button3.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dark_grey));
            Button button4 = fragment.informationsfreiheitButton;
            if (button4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("informationsfreiheitButton");
                throw null;
            }
            button4.setBackgroundResource(R.drawable.switch_button_right_background);
        } else if (ordinal == 1) {
            Button button5 = fragment.datenschutzButton;
            if (button5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("datenschutzButton");
                throw null;
            }
            button5.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dark_grey));
            Button button6 = fragment.datenschutzButton;
            if (button6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("datenschutzButton");
                throw null;
            }
            button6.setBackgroundResource(R.drawable.switch_button_left_background);
            Button button7 = fragment.informationsfreiheitButton;
            if (button7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("informationsfreiheitButton");
                throw null;
            }
            button7.setBackgroundResource(R.drawable.switch_button_right_background_selected);
            Button button8 = fragment.informationsfreiheitButton;
            if (button8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("informationsfreiheitButton");
                throw null;
            }
            button8.setTextColor(-1);
        }
    }
}
