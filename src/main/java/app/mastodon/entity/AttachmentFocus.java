package app.mastodon.entity;

import compare.Equality;
import json.JsonFieldName;

/**
 * x and y are primitives, so they are never null and both always take part in hashing and
 * equality.
 */
public final class AttachmentFocus {
	@JsonFieldName(value = "x")
	private double x;

	@JsonFieldName(value = "y")
	private double y;

	@Override
	public String toString() {
		return "MastodonAttachmentMetaDataFocus(" +
				"x=" + x + ", " +
				"y=" + y +
				')';
	}

	/**
	 * x carries weight 31 and y weight 1, so swapping the two values usually changes the hash.
	 */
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
		if (!Equality.areEqual(x, it.x)) return false;
		if (!Equality.areEqual(y, it.y)) return false;
		return true;
	}
}
