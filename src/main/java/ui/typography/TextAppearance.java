/*
 * Reads text styling from a style resource and applies it to TextPaint objects, taking fonts from
 * the cache at once or loading them asynchronously. The constructor captures every value once.
 * font holds the resolved typeface, and fontLoaded records that resolution finished, whether from
 * a font resource, a fallback or a failure. applyFont and updatePaint paint a usable typeface
 * immediately and start loadFont when the resource is not cached yet, so the real font is painted
 * when it arrives.
 */
package ui.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.TextAppearanceFontCallback;
import androidx.annotation.NonNull;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import styleable.TextAppearanceStyleable;

/** Text styling values read from a text appearance style resource. */
public class TextAppearance {

    public final ColorStateList textColor;
    public float textSize;
    public final int fontFamilyIndex;
    public final int textStyle;
    public final String fontFamilyName;
    public final int fontResId;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Starts null. applyFallbackTypeface never overwrites a non-null value, while getTypeface and
     * the async load replace it.
     */
    public Typeface font;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int textAppearanceResId) {
        // Both typed arrays must be read completely before recycle, because a recycled array must
        // not be used again.
        final TypedArray ta = context.obtainStyledAttributes(textAppearanceResId, TextAppearanceStyleable.TEXT_APPEARANCE);

        textSize = ta.getDimension(0, 0);
        textColor = AttributeResources.getColorStateList(context, ta, 3);
        AttributeResources.getColorStateList(context, ta, 4);
        AttributeResources.getColorStateList(context, ta, 5);
        textStyle = ta.getInt(2, Typeface.NORMAL);
        fontFamilyIndex = ta.getInt(1, 1);
        // Index 12 takes priority over index 10 when present. Both the resource id and the family
        // name come from the same chosen index, and a plain string there gives resource id 0.
        fontResId = ta.getResourceId(ta.hasValue(12) ? 12 : 10, 0);
        fontFamilyName = ta.getString(ta.hasValue(12) ? 12 : 10);
        ta.getBoolean(14, false);
        shadowColor = AttributeResources.getColorStateList(context, ta, 6);
        shadowDx = ta.getFloat(7, 0);
        shadowDy = ta.getFloat(8, 0);
        shadowRadius = ta.getFloat(9, 0);
        ta.recycle();

        // Letter spacing is read from a separate attribute set, so hasLetterSpacing can tell an
        // absent value from an explicit 0.
        final TypedArray taLs = context.obtainStyledAttributes(textAppearanceResId, TextAppearanceStyleable.LETTER_SPACING);
        hasLetterSpacing = taLs.hasValue(0);
        letterSpacing = taLs.getFloat(0, 0);
        taLs.recycle();
    }

    public void loadFont(@NonNull Context context, @NonNull final TextAppearanceFontCallback callback) {
        // Apply a typeface right away: the font resource if it is available, else the fallback.
        if (hasFontResource(context)) {
            getTypeface(context);
        } else {
            applyFallbackTypeface();
        }

        // If we have no fontResId, then mark the font loaded.
        final int fontId = fontResId;
        // getTypeface above sets fontLoaded when the cached font existed. That case and fontResId
        // 0 therefore both end at the immediate callback, reported as a fallback.
        if (fontId == 0) {
            fontLoaded = true;
        }

        // Otherwise load the font asynchronously and notify the callback once it is done.
        if (fontLoaded) {
            callback.onFontRetrieved(font, true);
            return;
        }

        try {
            ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    // A failure still sets fontLoaded, so getTypeface afterwards returns the
                    // fallback instead of retrying.
                    fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(@NonNull Typeface typeface) {
                    font = Typeface.create(typeface, textStyle);
                    fontLoaded = true;
                    callback.onFontRetrieved(font, false);
                }
            };

            // Errors thrown while starting the load end in the catch blocks below. These mark the
            // font loaded and report a failure reason instead of a retrieved font.
            ResourcesCompat.getFont(context, fontId, fontCallback, null);
        } catch (Resources.NotFoundException e) {
            fontLoaded = true;
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /** Returns whether the font resource yields a typeface right away. */
    public final boolean hasFontResource(@NonNull final Context context) {
        Typeface fontResource = null;
        final int fontId = fontResId;
        // Returns false for fontResId 0 or a restricted context. Otherwise it calls
        // ResourcesCompat.getCachedFont on every invocation.
        if (fontId != 0) {
            // getCachedFont only looks up an already loaded font and does not start loading, so
            // false can mean not yet loaded rather than missing.
            fontResource = ResourcesCompat.getCachedFont(context, fontId);
        }

        return (fontResource != null);
    }

    public void applyFont(Context context, @NonNull TextPaint paint, @NonNull final TextAppearanceFontCallback callback) {
        // See if we have a font resource, first.
        if (hasFontResource(context)) {
            applyTypefaceToPaint(paint, getTypeface(context));
            return;
        }

        // Otherwise apply a fallback font now and load the real one asynchronously.
        applyFallbackTypeface();
        applyTypefaceToPaint(paint, font);
        // The fallback is painted now. PaintFontCallback repaints this same paint when the real
        // font arrives and then notifies the caller's callback.
        loadFont(context, new PaintFontCallback(this, paint, callback));
    }


    public final void applyFallbackTypeface() {
        if (font == null) {
            // An explicit family name wins over the index, and the index switch runs only while no
            // typeface exists yet.
            if (fontFamilyName != null) {
                font = Typeface.create(fontFamilyName, textStyle);
            }
        }

        if (font == null) {
            switch (fontFamilyIndex) {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    font = Typeface.SERIF;
                    break;
                case 3:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }
            // For example, index 3 with textStyle BOLD gives a bold monospace typeface, and an
            // unknown index such as 0 gives the default typeface.
            font = Typeface.create(font, textStyle);
        }
    }

    public Typeface getTypeface(Context context) {
        if (fontLoaded) {
            return font;
        }

        if (!context.isRestricted()) {
            try {
                final Typeface newFont = ResourcesCompat.getFont(context, fontResId);
                font = newFont;

                if (newFont != null) {
                    font = Typeface.create(newFont, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Expected if it is not a font resource.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }

        // Fall back to the family and style if no font was loaded.
        applyFallbackTypeface();
        // Set even when loading failed, so the next call returns the fallback without trying the
        // resource again.
        fontLoaded = true;

        return font;
    }

    public void updatePaint(Context context, @NonNull TextPaint paint, @NonNull TextAppearanceFontCallback callback) {
        applyFont(context, paint, callback);
        // Colors are picked for the paint's current drawable state. A missing text color paints
        // opaque black, and a missing shadow color uses 0, a fully transparent shadow.
        paint.setColor(textColor != null ? textColor.getColorForState(paint.drawableState, textColor.getDefaultColor()) : 0xFF000000);
        paint.setShadowLayer(
                shadowRadius, shadowDx, shadowDy,
                shadowColor != null ? shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor()) : 0
        );
    }

    public void applyTypefaceToPaint(@NonNull TextPaint paint, @NonNull Typeface typeface) {
        paint.setTypeface(typeface);
        final int typefaceStyle = typeface.getStyle();
        // Style bits the typeface lacks are simulated. For example, textStyle BOLD_ITALIC (3) on a
        // plain BOLD face (1) gives need 2, so there is no fake bold but a -0.25 skew for italic.
        final int need = textStyle & ~typefaceStyle;
        paint.setFakeBoldText((need & Typeface.BOLD) != 0);
        paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25F : 0.0F);
        paint.setTextSize(textSize);

        // Without the attribute, the paint keeps its existing letter spacing.
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
