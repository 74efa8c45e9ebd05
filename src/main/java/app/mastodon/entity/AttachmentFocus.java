/*
 * Holds a focal point as two doubles read from the JSON keys x and y, compared and hashed by their
 * exact bit patterns.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AttachmentFocus {
	@SerializedName(value = "x")
	private double x;

	@SerializedName(value = "y")
	private double y;

	@Override
	public String toString() {
		return "MastodonAttachmentMetaDataFocus(" +
				"x=" + x + ", " +
				"y=" + y +
				')';
	}

	@Override
	public int hashCode() {
		return Double.hashCode(y) +
				Double.hashCode(x) * 31;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AttachmentFocus)) return false;
		AttachmentFocus it = (AttachmentFocus) other;
		// Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This matches
		// Double.hashCode, which gives 0 for 0.0 and a different value for -0.0.
		if (Double.compare(x, it.x) != 0) return false;
		if (Double.compare(y, it.y) != 0) return false;
		return true;
	}
}
