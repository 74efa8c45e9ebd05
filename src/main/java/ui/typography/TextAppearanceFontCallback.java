/*
 * Applies a font result to a text view controller. Success and failure both end in applyTypeface,
 * and a failure uses the typeface given at construction. Before applying, it marks the
 * controller's current callback as disposed so that callback ignores any later result, and it
 * recalculates the controller only when the typeface reference actually changes.
 */
package ui.typography;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import textlayout.TextViewController;
import textlayout.TextViewHolder;

public final class TextAppearanceFontCallback extends com.google.android.material.resources.TextAppearanceFontCallback {

    public interface TextViewProvider {

    }

    public final TextViewProvider holder;
    public final Typeface typeface;
    public boolean disposed;

    public TextAppearanceFontCallback(@NonNull TextViewProvider holder, @NonNull Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        applyTypeface(typeface);
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface, boolean isFallback) {
        applyTypeface(typeface);
    }

    /** @noinspection SimplifiableIfStatement*/
    public final void applyTypeface(Typeface typeface) {
        // A newer callback has replaced this one, so its result is ignored.
        if (disposed) {
            return;
        }

        // The holder is cast to TextViewHolder, so any other TextViewProvider implementation
        // throws ClassCastException here.
        final TextViewController provider = ((TextViewHolder) holder).controller;

        if (provider.fontCallback != null) {
            provider.fontCallback.disposed = true;
        }

        boolean changed = false;

        // The comparison is by reference, so an equal but distinct typeface object still counts as
        // changed.
        if (provider.typeface != typeface) {
            provider.typeface = typeface;
            changed = true;
        }

        if (changed) {
            provider.recalculate();
        }
    }
}
