package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.o;

import dc.p0_2;

import de.priletia.lfdi.app.R;

import l6.m_2;

import ui.typography.c_2;

public class MaterialRadioButton extends o {
    /**
     * Row order matters: the colours in getMaterialThemeColorsTintList line up index for index
     * with these rows, and the first matching row wins.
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
        super(v6.a_2.a(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
        // Re-read so attributes resolve against the context the view actually holds.
        context = getContext();
        TypedArray attributes = m_2.d(context, attrs, p0_2.t, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // The tint is only replaced when the attribute is present. Otherwise the inherited tint
        // stays.
        if (attributes.hasValue(0)) {
            setButtonTintList(c_2.a(context, attributes, 0));
        }

        useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colours are applied on attach only when no tint list was set by then.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint list entirely.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so theme changes after the first call are not picked up.
        if (materialTintList == null) {
            int control = e.c_2.t(this, R.attr.colorControlActivated);
            int onSurface = e.c_2.t(this, R.attr.colorOnSurface);
            int surface = e.c_2.t(this, R.attr.colorSurface);
            int length = checkedStateList.length;
            int[] colors = new int[length];

            colors[0] = e.c_2.G(surface, control, 1.0F);
            colors[1] = e.c_2.G(surface, onSurface, 0.54F);
            colors[2] = e.c_2.G(surface, onSurface, 0.38F);
            colors[3] = e.c_2.G(surface, onSurface, 0.38F);

            materialTintList = new ColorStateList(checkedStateList, colors);
        }

        return materialTintList;
    }
}
