/*
 * Carries the full-size media properties of an attachment: dimensions, aspect, duration and
 * bitrate as nullable boxed numbers, and size and frame rate as strings. Gson fills each field
 * from its annotated JSON key. equals and hashCode visit the seven fields in declaration order, so
 * equal objects hash alike.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AttachmentOriginalMeta {
	@SerializedName(value = "width")
	private Integer width;

	@SerializedName(value = "height")
	private Integer height;

	@SerializedName(value = "size")
	private String size;

	@SerializedName(value = "aspect")
	private Double aspect;

	@SerializedName(value = "frame_rate")
	private String frameRate;

	@SerializedName(value = "duration")
	private Double duration;

	@SerializedName(value = "bitrate")
	private Integer bitrate;

	@Override
	public String toString() {
		return "MastodonAttachmentMetaDataOriginal(" +
				"width=" + width + ", " +
				"height=" + height + ", " +
				"size=" + size + ", " +
				"aspect=" + aspect + ", " +
				"frameRate=" + frameRate + ", " +
				"duration=" + duration + ", " +
				"bitrate=" + bitrate +
				')';
	}

	@Override
	public int hashCode() {
		// Each field hash is null-guarded. For width 2, height 3 and all other fields null, the
		// result is (2*31 + 3)*31^5 = 1860894815, because each later line multiplies by 31 again.
		int result = (width == null ? 0 : width.hashCode()) * 31;
		result = (result + (height == null ? 0 : height.hashCode())) * 31;
		result = (result + (size == null ? 0 : size.hashCode())) * 31;
		result = (result + (aspect == null ? 0 : aspect.hashCode())) * 31;
		result = (result + (frameRate == null ? 0 : frameRate.hashCode())) * 31;
		result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
		return result + (bitrate == null ? 0 : bitrate.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AttachmentOriginalMeta)) return false;
		AttachmentOriginalMeta it = (AttachmentOriginalMeta) other;
		if (!Intrinsics.areEqual(width, it.width)) return false;
		if (!Intrinsics.areEqual(height, it.height)) return false;
		if (!Intrinsics.areEqual(size, it.size)) return false;
		if (!Intrinsics.areEqual(aspect, it.aspect)) return false;
		if (!Intrinsics.areEqual(frameRate, it.frameRate)) return false;
		// Integer and Double compare by value through their equals, so boxed instances from
		// separate parses still match.
		if (!Intrinsics.areEqual(duration, it.duration)) return false;
		if (!Intrinsics.areEqual(bitrate, it.bitrate)) return false;
		return true;
	}
}
