/*
 * Radio button that can tint its button from the current theme. The constructor wraps the context
 * in the Material theme overlay, applies an explicit buttonTint if one is given and reads
 * useMaterialThemeColors. Attaching to a window applies the theme colors only when no tint is set,
 * and the theme-derived list is built once and cached.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;

import de.priletia.lfdi.app.R;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows are matched in order against the button's state, a negative attribute meaning that
     * state must be absent; row i takes colors[i] in getMaterialThemeColorsTintList.
     */
    public static final int[][] checkedStateList = new int[][] {
        {android.R.attr.state_enabled, android.R.attr.state_checked},
        {android.R.attr.state_enabled, -android.R.attr.state_checked},
        {-android.R.attr.state_enabled, android.R.attr.state_checked},
        {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public boolean useMaterialThemeColors;
    public ColorStateList materialTintList;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
        // Use the overlay-wrapped context so attributes resolve against the overlay theme.
        context = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An explicit buttonTint makes the tint list non-null, so onAttachedToWindow will not
        // replace it.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            setButtonTintList(MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }

        useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        attributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint entirely rather than restoring an earlier one.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built from the theme on first use only; later theme changes do not rebuild it.
        if (materialTintList == null) {
            int control = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surface = MaterialColors.getColor(this, R.attr.colorSurface);
            int length = checkedStateList.length;
            int[] colors = new int[length];

            // layer draws the second color at the given alpha over surface: enabled and checked
            // uses the full activated control color, enabled and unchecked uses onSurface at 54%,
            // and both disabled rows use onSurface at 38%.
            colors[0] = MaterialColors.layer(surface, control, 1.0F);
            colors[1] = MaterialColors.layer(surface, onSurface, 0.54F);
            colors[2] = MaterialColors.layer(surface, onSurface, 0.38F);
            colors[3] = MaterialColors.layer(surface, onSurface, 0.38F);

            materialTintList = new ColorStateList(checkedStateList, colors);
        }

        return materialTintList;
    }
}
