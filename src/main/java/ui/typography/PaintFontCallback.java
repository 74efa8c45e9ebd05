package ui.typography;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;

/**
 * Keeps a TextPaint in step with a font load and forwards each result to the wrapped callback.
 */
public class PaintFontCallback extends c_2 {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final c_2 callback;

    public PaintFontCallback(
            TextAppearance textAppearance,
            TextPaint paint,
            @NonNull c_2 callback
    ) {
        this.appearance = textAppearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void g(int i) {
        callback.g(i);
    }

    /**
     * The paint is updated before forwarding, so the wrapped callback already sees the new
     * typeface on it.
     */
    @Override
    public void h(@NonNull Typeface typeface, boolean isFallback) {
        appearance.applyTypefaceToPaint(paint, typeface);
        callback.h(typeface, isFallback);
    }
}
