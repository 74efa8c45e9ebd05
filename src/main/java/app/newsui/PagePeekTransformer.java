package app.newsui;

import androidx.viewpager2.widget.ViewPager2;

public final class PagePeekTransformer implements ViewPager2.PageTransformer {
    public final float offset;

    /**
     * Keeps the float offset given at construction.
     */
    public PagePeekTransformer(float f2) {
        this.offset = f2;
    }

    /** Shifts each page towards the current one, so the neighbours peek in by offset pixels. */
    @Override
    public void transformPage(android.view.View page, float position) {
        page.setTranslationX(-this.offset * position);
    }
}
