/*
 * Draws prepared text layouts with an optional background and edge effect, or a bitmap scaled into
 * a rectangle. The constructor reads line spacing from the theme and derives stroke width, shadow
 * radius and shadow offset from screen density. Callers set the public layouts, colors,
 * translation, bitmap and rectangle before calling drawContent, which restyles textPaint between
 * the stroke and fill passes and clears its shadow afterwards.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import java.util.Objects;

public final class ShadowedTextDrawer {
    public final TextPaint textPaint;
    public final float lineSpacingMultiplier;
    public final float lineSpacingExtra;

    public int effectType;
    public int fillColor;
    public int strokeColor;
    public int backgroundColor;
    public final Paint backgroundPaint;

    public int backgroundPaddingX;
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public CharSequence text;
    public Layout.Alignment alignment;
    public float textSizeScale;
    public float extraSpacing;
    public float reservedX;
    public float reservedY;
    public float reservedZ;
    public int maxWidth;
    public int maxLines;
    public int reserved;
    public int gravity;
    public float offsetScale;
    public float alphaScale;
    public int leftInset;
    public int topInset;
    public int rightInset;
    public int bottomInset;
    public StaticLayout fillLayout;
    public StaticLayout strokeLayout;
    public int translateX;
    public int translateY;

    public final Paint bitmapPaint;
    public Bitmap bitmap;
    public Rect destRect;

    public ShadowedTextDrawer(Context context) {
        final TypedArray typedArray = context.obtainStyledAttributes(null, new int[] {
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier,
        }, 0, 0);
        // Indexes 0 and 1 follow the order of the attribute array; missing values default to no
        // extra spacing and a multiplier of 1.
        this.lineSpacingExtra = typedArray.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = typedArray.getFloat(1, 1);
        typedArray.recycle();

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts 2 dp to whole pixels: at densityDpi 480 this gives 2 * 480 / 160 = 6, so the
        // shadow radius and offset are also 6.
        this.strokeWidth = Math.round(2 * metrics.densityDpi / 160f);
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.strokeWidth;

        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);

        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    /**
     * Draws either the text layouts with the configured edge effect, or the bitmap into its destination rectangle.
     */
    public final void drawContent(Canvas canvas, boolean content) {
        if (content) {
            final StaticLayout fillLayout = this.fillLayout;
            final StaticLayout strokeLayout = this.strokeLayout;
            if (fillLayout == null || strokeLayout == null) {
                return;
            }
            // Saving and then calling restoreToCount keeps the translation from leaking into later
            // drawing on this canvas.
            final int saveCount = canvas.save();
            canvas.translate(this.translateX, this.translateY);
            // A fully transparent background is skipped; otherwise the box spans the fill layout's
            // height and its width plus backgroundPaddingX on each side.
            if (Color.alpha(this.backgroundColor) > 0) {
                this.backgroundPaint.setColor(this.backgroundColor);
                canvas.drawRect(
                        -this.backgroundPaddingX,
                        0,
                        fillLayout.getWidth() + this.backgroundPaddingX,
                        fillLayout.getHeight(),
                        this.backgroundPaint);
            }

            switch (this.effectType) {
                // Outline: the stroke layout is drawn thickened in strokeColor, and the fill pass
                // below is drawn over it.
                case 1: {
                    this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                    this.textPaint.setStrokeWidth(this.strokeWidth);
                    this.textPaint.setColor(this.strokeColor);
                    this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    strokeLayout.draw(canvas);
                    break;
                }

                case 2: {
                    // Only sets a shadow, so the fill pass below draws it offset down and right by
                    // shadowOffset.
                    this.textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.strokeColor);
                    break;
                }

                case 3:
                case 4: {
                    // Two opposite shadows: the stroke layout is drawn in the fill color with a
                    // shadow up and left, and the fill pass gets one down and right, each offset
                    // by half the radius, e.g. 3 px for a radius of 6. Effect 3 puts white up-left
                    // and strokeColor down-right; effect 4 does the reverse.
                    final boolean raised = this.effectType == 3;
                    final int shadowColor = raised ? Color.WHITE : this.strokeColor;
                    final int shadowHighlightColor = raised ? this.strokeColor : Color.WHITE;
                    final float delta = this.shadowRadius / 2;
                    this.textPaint.setColor(this.fillColor);
                    this.textPaint.setStyle(Paint.Style.FILL);
                    this.textPaint.setShadowLayer(this.shadowRadius, -delta, -delta, shadowColor);
                    strokeLayout.draw(canvas);
                    this.textPaint.setShadowLayer(this.shadowRadius,  delta,  delta, shadowHighlightColor);
                    break;
                }

            }

            // Any other effectType draws only this fill pass; resetting the style here also undoes
            // case 1's fill-and-stroke.
            this.textPaint.setColor(this.fillColor);
            this.textPaint.setStyle(Paint.Style.FILL);
            fillLayout.draw(canvas);
            // Clearing the shadow keeps it from carrying into the next call.
            this.textPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
            canvas.restoreToCount(saveCount);
        } else {
            // Throws NullPointerException if the rectangle or the bitmap is unset; a null source
            // rectangle scales the whole bitmap into destRect.
            Objects.requireNonNull(this.destRect);
            canvas.drawBitmap(Objects.requireNonNull(this.bitmap), null, this.destRect, this.bitmapPaint);
        }
    }
}
