package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

/**
 * Helpers for ripple colors built from ColorStateList. They hold state sets to sample, derive a
 * stronger ripple color by doubling a sampled alpha, check a color list on some API levels, and
 * test whether a state set is both enabled and active.
 */
public class RippleColors {
	public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
	public static final int[] SELECTED_PRESSED_STATE = {android.R.attr.state_selected,
		android.R.attr.state_pressed};
	public static final int[] SELECTED_STATE = {android.R.attr.state_selected};
	public static final int[] ENABLED_PRESSED_STATE = {android.R.attr.state_enabled,
		android.R.attr.state_pressed};
	
	public static final String TAG = RippleColors.class.getSimpleName();
	
	/**
	 * Picks the color for the given states, falling back to the list's default color. It then
	 * doubles the alpha, capped at 255, and keeps the RGB unchanged. For example, alpha 64 becomes
	 * 128, and alpha 200 becomes 255.
	 */
	public static int withDoubledAlpha(ColorStateList color, int[] statesToSample) {
		int sampledColor = 0;
		// A null list leaves the color at 0, fully transparent, so the result is also transparent.
		if (color != null) {
			sampledColor = color.getColorForState(statesToSample, color.getDefaultColor());
		}
		int alpha = Math.min(Color.alpha(sampledColor) * 2, 255);
		return ColorUtils.setAlphaComponent(sampledColor, alpha);
	}
	
	public static ColorStateList validateColor(ColorStateList color) {
		if (color == null) {
			// Null becomes a fully transparent list, so callers never receive null.
			return ColorStateList.valueOf(0);
		}
		// Only API levels 22 to 27 are checked. On these levels the ripple uses the default color
		// to finish its animation.
		if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27) {
			// Warns only when the default is fully transparent but the enabled and pressed color
			// is visible. The list is returned unchanged either way.
			if (Color.alpha(color.getDefaultColor()) == 0
				&& Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
				Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
			}
		}
		return color;
	}
	
	/**
	 * True only when states has state_enabled plus at least one of focused, pressed or hovered.
	 * For example, enabled with pressed gives true, pressed alone gives false, and an empty array
	 * gives false.
	 */
	public static boolean hasActiveState(int[] states) {
		boolean hasEnabledState = false;
		boolean hasActiveState = false;
		for (int state : states) {
			if (state == android.R.attr.state_enabled) {
				hasEnabledState = true;
			} else if (state == android.R.attr.state_focused
				|| state == android.R.attr.state_pressed
				|| state == android.R.attr.state_hovered) {
				hasActiveState = true;
			}
		}
		return hasEnabledState && hasActiveState;
	}
}
