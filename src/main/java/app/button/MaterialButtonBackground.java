/*
 * Builds and maintains a layered background for a MaterialButton: a ripple whose content is an
 * inset pair of shape drawables (a surface layer under a tinted fill-and-stroke layer) and whose
 * mask is a separate opaque shape. The public fields are the styling inputs that buildBackground
 * reads, so they must be set before it runs. Later changes reach the live drawables only through
 * setShapeAppearance and updateTint. The getters find each layer by its position inside the
 * ripple, so they depend on the exact structure buildBackground creates. setInsets builds the
 * background on first use and shifts the button's vertical padding by the change in insets.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import de.priletia.lfdi.app.R;

import com.google.android.material.color.MaterialColors;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public class MaterialButtonBackground {
    public final MaterialButton button;
    public ColorStateList backgroundTint;
    public Drawable innerShape;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList strokeTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public LayerDrawable layerDrawable;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public boolean hasStroke;
    /**
     * When true, the surface layer's stroke uses the theme's colorSurface; otherwise that stroke
     * is transparent.
     */
    public boolean useSurfaceColor = false;

    public ShapeAppearanceModel shapeAppearance;

    /**
     * Read by setInsets to decide whether buildBackground must run.
     */
    public boolean backgroundBuilt = false;
    public boolean isDirty = false;

    /**
     * Applied to the tinted fill layer at the end of buildBackground.
     */
    public int elevation;

    public MaterialButtonBackground(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Before buildBackground every getter returns null, so only the field changes and the model
     * takes effect at the next build.
     */
    public void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Swap the shape model in the drawable's state and redraw it
        if (getMaterialShape() != null) {
            MaterialShapeDrawable materialShape = getMaterialShape();
            materialShape.setShapeAppearanceModel(shapeAppearance);
            materialShape.invalidateSelf();
        }

        if (getSurfaceShape() != null) {
            MaterialShapeDrawable surfaceShape = getSurfaceShape();
            surfaceShape.setShapeAppearanceModel(shapeAppearance);
            surfaceShape.invalidateSelf();
        }

        // With the ripple built here there are two layers (content and mask), so this reaches the
        // mask shape.
        if (getOuterShape() != null) {
            getOuterShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * The content keeps its distance from the visible shape: padding top 20 with an old inset of 6
     * and a new inset of 10 becomes 20 + 10 - 6 = 24. Start and end padding are written back
     * unchanged.
     */
    public final void setInsets(int insetTop, int insetBottom) {
        MaterialButton button = this.button;
        int start = ViewCompat.getPaddingStart(button);
        int paddingTop = this.button.getPaddingTop();
        int end = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        // The fields are updated before the possible build, so a first build already uses the new
        // insets.
        this.insetTop = insetTop;
        this.insetBottom = insetBottom;
        if (!this.backgroundBuilt) {
            buildBackground();
        }

        ViewCompat.setPaddingRelative(this.button, start, paddingTop + insetTop - oldInsetTop, end, paddingBottom + insetBottom - oldInsetBottom);
    }

    public final void buildBackground() {
        MaterialButton button = this.button;

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // Lets the fill drawable apply the theme's elevation overlay, which the setElevation call
        // at the end relies on.
        shapeDrawable.initializeElevationOverlay(this.button.getContext());

        shapeDrawable.setTintList(this.backgroundTint);
        // A null mode leaves the drawable's default tint mode in place.
        if (this.tintMode != null) {
            shapeDrawable.setTintMode(this.tintMode);
        }

        shapeDrawable.setStroke(this.strokeWidth, this.strokeTint);

        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // A transparent fill leaves only this layer's stroke visible beneath the fill layer.
        surfaceDrawable.setTint(Color.TRANSPARENT);

        surfaceDrawable.setStroke(
                this.strokeWidth,
                this.useSurfaceColor
                        ? MaterialColors.getColor(this.button, R.attr.colorSurface)
                        : Color.TRANSPARENT
        );

        this.innerShape = new MaterialShapeDrawable(this.shapeAppearance);
        // -1 is opaque white; as the ripple mask only its alpha counts, so the ripple is clipped
        // to the shape.
        this.innerShape.setTint(-1);
        // Layer 0 of the inset pair is the surface layer, so the tinted fill is drawn on top of
        // it, both inside the insets.
        RippleDrawable rippleDrawable = new RippleDrawable(
                com.google.android.material.ripple.RippleUtils.sanitizeRippleDrawableColor(this.rippleColor),
                new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom),
                this.innerShape
        );
        // A RippleDrawable is a LayerDrawable, so storing it here lets the getters walk from it to
        // the inner shapes.
        button.setBackground(layerDrawable = rippleDrawable);

        // The lookup goes through the field just assigned, so it finds the new fill layer.
        MaterialShapeDrawable materialShape = this.getMaterialShape();
        if (materialShape != null) {
            materialShape.setElevation(this.elevation);
        }
    }

    /**
     * Takes layer 2 when there are more than two layers, else layer 1; with fewer than two layers
     * it returns null.
     */
    public Shapeable getOuterShape() {
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1) {
            return (Shapeable) (this.layerDrawable.getNumberOfLayers() > 2
                    ? this.layerDrawable.getDrawable(2)
                    : this.layerDrawable.getDrawable(1));
        } else {
            return null;
        }
    }

    public MaterialShapeDrawable getMaterialShape() {
        return this.getLayerShape(false);
    }

    /**
     * Unwraps layer 0 as an InsetDrawable around a LayerDrawable and takes index 0 (surface) when
     * fillColor is true, or 1 (tinted fill) when false. The casts throw ClassCastException if
     * layer 0 is built differently; before building it returns null.
     */
    public final MaterialShapeDrawable getLayerShape(boolean fillColor) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable drawable = (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable();
            return (MaterialShapeDrawable) drawable.getDrawable(!fillColor ? 1 : 0);
        } else {
            return null;
        }
    }

    public final MaterialShapeDrawable getSurfaceShape() {
        return this.getLayerShape(true);
    }

    /**
     * Only stroke width and colour are reapplied; the surface stroke is updated only when the fill
     * layer exists too, and nothing happens before buildBackground.
     */
    public final void updateTint() {
        MaterialShapeDrawable materialShape = this.getMaterialShape();
        MaterialShapeDrawable surfaceShape = this.getSurfaceShape();
        if (materialShape != null) {
            materialShape.setStroke(this.strokeWidth, this.strokeTint);
            if (surfaceShape != null) {
                surfaceShape.setStroke(
                        this.strokeWidth,
                        this.useSurfaceColor
                                ? MaterialColors.getColor(this.button, R.attr.colorSurface)
                                : Color.TRANSPARENT
                );
            }
        }
    }
}
