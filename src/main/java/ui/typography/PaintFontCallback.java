/*
 * Wraps another font callback so that a loaded typeface is first applied to one TextPaint with the
 * appearance's style, size and spacing, then forwarded unchanged. Failures are only forwarded and
 * leave the paint as it was. The explicit import makes the parent type the Material library class,
 * not the same-named class in this package.
 */
package ui.typography;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;
import androidx.annotation.NonNull;

public class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public PaintFontCallback(
            TextAppearance textAppearance,
            TextPaint paint,
            @NonNull TextAppearanceFontCallback callback
    ) {
        this.appearance = textAppearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface, boolean isFallback) {
        appearance.applyTypefaceToPaint(paint, typeface);
        callback.onFontRetrieved(typeface, isFallback);
    }
}
