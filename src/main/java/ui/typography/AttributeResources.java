/*
 * Resolves styled attribute values into color state lists and drawables, and classifies the user's
 * font scale. Each resolver first looks for a non-zero resource id at the index and loads it
 * through AppCompatResources. When the index is absent, holds no resource id, or that lookup
 * yields null, it falls back to the typed array's own getter, which handles inline values such as
 * a plain color.
 */
package ui.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public class AttributeResources {

    @Nullable
    public static ColorStateList getColorStateListFromTint(Context ctx, TintTypedArray tintTypedArray, int index) {
        if (tintTypedArray.hasValue(index)) {
            final int tintId = tintTypedArray.getResourceId(index, 0);

            if (tintId != 0) {
                final ColorStateList tintList = AppCompatResources.getColorStateList(ctx, tintId);
                if (tintList != null) {
                    return tintList;
                }
            }
        }

        return tintTypedArray.getColorStateList(index);
    }

    @Nullable
    public static ColorStateList getColorStateList(Context ctx, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            final int resId = typedArray.getResourceId(index, 0);

            if (resId != 0) {
                final ColorStateList tintList = AppCompatResources.getColorStateList(ctx, resId);
                if (tintList != null) {
                    return tintList;
                }
            }
        }

        return typedArray.getColorStateList(index);
    }

    /**
     * Returns null when the index has no value and the typed array gives no drawable either.
     */
    @Nullable
    public static Drawable getDrawable(Context ctx, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            final int resId = typedArray.getResourceId(index, 0);

            if (resId != 0) {
                final Drawable tintList = AppCompatResources.getDrawable(ctx, resId);
                if (tintList != null) {
                    return tintList;
                }
            }
        }

        return typedArray.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // For example, a font scale of 1.5 counts as large here but not as extra large, which
        // needs 2.0 or more. A scale of exactly 1.3 already counts as large.
        return config.fontScale >= 1.3f;
    }

    public static boolean isExtraLargeFontScale(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        return config.fontScale >= 2f;
    }
}
