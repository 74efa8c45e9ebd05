package textlayout;

import ui.typography.TextAppearanceFontCallback;

/** Hands the font callback the controller whose text gets the loaded typeface. */
public class TextViewHolder implements TextAppearanceFontCallback.TextViewProvider {
    public final TextViewController controller;

    public TextViewHolder(TextViewController controller) {
        this.controller = controller;
    }
}
