package app.mastodon.entity;

import compare.Equality;
import json.JsonFieldName;
import util.HashUtil;

/**
 * width, height and aspect are primitives and cannot be null. Only size is a reference.
 */
public final class AttachmentSmallMeta {
	@JsonFieldName(value = "width")
	private int width;

	@JsonFieldName(value = "height")
	private int height;

	@JsonFieldName(value = "size")
	private String size;

	@JsonFieldName(value = "aspect")
	private double aspect;

	@Override
	public String toString() {
		return "MastodonAttachmentMetaDataSmall(" +
				"width=" + width + ", " +
				"height=" + height + ", " +
				"size=" + size + ", " +
				"aspect=" + aspect +
				')';
	}

	/**
	 * The two ints are folded in before size. For width 4 and height 3 the starting value is (4·31
	 * + 3)·31 = 3937. aspect is added last with no further multiplier.
	 */
	@Override
	public int hashCode() {
		return HashUtil.combineHash(size,
				(width * 31 + height) * 31, 31)
				+ Double.hashCode(aspect);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AttachmentSmallMeta)) return false;
		var it = (AttachmentSmallMeta) other;
		if (!(width == it.width)) return false;
		if (!(height == it.height)) return false;
		if (!Equality.areEqual(size, it.size)) return false;
		if (!Equality.areEqual(aspect, it.aspect)) return false;
		return true;
	}
}
