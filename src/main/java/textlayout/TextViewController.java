package textlayout;

import android.graphics.Typeface;
import android.widget.TextView;

import ui.typography.TextAppearanceFontCallback;

/** Holds the typeface for a TextView and the font callback that may still replace it. */
public class TextViewController {
    public final TextView view;
    public TextAppearanceFontCallback fontCallback;
    public Typeface typeface;

    public TextViewController(TextView view) {
        this.view = view;
    }

    /** Lays the text out again with the current typeface. */
    public void recalculate() {
        view.setTypeface(typeface);
    }
}
