package app.chip.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Holds one chip and reads it on every getOutline call, so the outline follows whatever drawable
 * the chip has at that moment.
 */
public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    // Takes the outline of the chip's drawable, or a fully transparent one when the chip has none.
    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline) {
        android.graphics.drawable.Drawable drawable = chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            outline.setAlpha(0.f);
        }
    }
}
