/*
 * Makes room beside the opening lines of a paragraph by widening their leading margin. The margin
 * area is left empty.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/** Indents the first lineCount lines of a paragraph by margin pixels (room for a floating image). */
public final class LineLimitSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
    private final int margin;
    private final int lineCount;

    public LineLimitSpan(int margin, int lineCount) {
        this.margin = margin;
        this.lineCount = lineCount;
    }

    @Override
    public int getLeadingMarginLineCount() {
        // Android passes first = true to getLeadingMargin for this many lines of the paragraph.
        return lineCount;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // For example, margin 120 and lineCount 3 indent lines one to three by 120 px and the rest
        // by 0.
        return first ? margin : 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
    }
}
