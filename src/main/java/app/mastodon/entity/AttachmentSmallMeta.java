/*
 * Holds the preview size of an attachment with a nullable size string and primitive width, height
 * and aspect. Because those three are primitives, an absent JSON key leaves 0 rather than null.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class AttachmentSmallMeta {
	@SerializedName(value = "width")
	private int width;

	@SerializedName(value = "height")
	private int height;

	@SerializedName(value = "size")
	private String size;

	@SerializedName(value = "aspect")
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

	@Override
	public int hashCode() {
		// Equals width*31^3 + height*31^2 + size*31 + the aspect hash. For width 2, height 3, null
		// size and aspect 0.0 this gives 65*31*31 = 62465.
		return (Objects.hashCode(size) +
				(width * 31 + height) * 31) * 31
				+ Double.hashCode(aspect);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AttachmentSmallMeta)) return false;
		var it = (AttachmentSmallMeta) other;
		if (!(width == it.width)) return false;
		if (!(height == it.height)) return false;
		if (!Intrinsics.areEqual(size, it.size)) return false;
		if (Double.compare(aspect, it.aspect) != 0) return false;
		return true;
	}
}
