/*
 * Groups the metadata of an attachment: nested original and small size records, a focus point, and
 * scalar media properties such as duration, fps and audio details, each filled by Gson from its
 * JSON key. Every field is a reference type, so a key missing from the JSON stays null, and
 * equals, hashCode and toString all accept null fields. equals walks the thirteen fields in
 * declaration order through Intrinsics.areEqual and delegates to the nested types' own equals;
 * hashCode folds the same fields in the same order.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AttachmentMeta {
	@SerializedName(value = "original")
	private AttachmentOriginalMeta original;

	@SerializedName(value = "small")
	private AttachmentSmallMeta small;

	@SerializedName(value = "focus")
	private AttachmentFocus focus;

	@SerializedName(value = "length")
	private String length;

	/**
	 * These Double and Integer fields are boxed, unlike the primitives in AttachmentSmallMeta, so
	 * an absent value stays null rather than becoming 0.
	 */
	@SerializedName(value = "duration")
	private Double duration;

	@SerializedName(value = "fps")
	private Double fps;

	@SerializedName(value = "size")
	private String size;

	@SerializedName(value = "width")
	private Integer width;

	@SerializedName(value = "height")
	private Integer height;

	@SerializedName(value = "aspect")
	private Double aspect;

	@SerializedName(value = "audio_encode")
	private String audioEncode;

	@SerializedName(value = "audio_bitrate")
	private String audioBitrate;

	@SerializedName(value = "audio_channels")
	private String audioChannels;

	@Override
	public String toString() {
		return "MastodonAttachmentMetaData(" +
				"original=" + original + ", " +
				"small=" + small + ", " +
				"focus=" + focus + ", " +
				"length=" + length + ", " +
				"duration=" + duration + ", " +
				"fps=" + fps + ", " +
				"size=" + size + ", " +
				"width=" + width + ", " +
				"height=" + height + ", " +
				"aspect=" + aspect + ", " +
				"audioEncode=" + audioEncode + ", " +
				"audioBitrate=" + audioBitrate + ", " +
				"audioChannels=" + audioChannels +
				')';
	}

	@Override
	public int hashCode() {
		// Every term is null-guarded, so an all-null instance hashes to 0. A lone non-null
		// audioChannels adds its hash unmultiplied, while original is multiplied by 31 twelve
		// times.
		int result = (original == null ? 0 : original.hashCode()) * 31;
		result = (result + (small == null ? 0 : small.hashCode())) * 31;
		result = (result + (focus == null ? 0 : focus.hashCode())) * 31;
		result = (result + (length == null ? 0 : length.hashCode())) * 31;
		result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
		result = (result + (fps == null ? 0 : fps.hashCode())) * 31;
		result = (result + (size == null ? 0 : size.hashCode())) * 31;
		result = (result + (width == null ? 0 : width.hashCode())) * 31;
		result = (result + (height == null ? 0 : height.hashCode())) * 31;
		result = (result + (aspect == null ? 0 : aspect.hashCode())) * 31;
		result = (result + (audioEncode == null ? 0 : audioEncode.hashCode())) * 31;
		result = (result + (audioBitrate == null ? 0 : audioBitrate.hashCode())) * 31;
		return result + (audioChannels == null ? 0 : audioChannels.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AttachmentMeta)) return false;
		AttachmentMeta it = (AttachmentMeta) other;
		// The nested records compare through their own equals, so two metadata objects match only
		// when their original, small and focus trees match field by field.
		if (!Intrinsics.areEqual(original, it.original)) return false;
		if (!Intrinsics.areEqual(small, it.small)) return false;
		if (!Intrinsics.areEqual(focus, it.focus)) return false;
		if (!Intrinsics.areEqual(length, it.length)) return false;
		if (!Intrinsics.areEqual(duration, it.duration)) return false;
		if (!Intrinsics.areEqual(fps, it.fps)) return false;
		if (!Intrinsics.areEqual(size, it.size)) return false;
		if (!Intrinsics.areEqual(width, it.width)) return false;
		if (!Intrinsics.areEqual(height, it.height)) return false;
		if (!Intrinsics.areEqual(aspect, it.aspect)) return false;
		if (!Intrinsics.areEqual(audioEncode, it.audioEncode)) return false;
		if (!Intrinsics.areEqual(audioBitrate, it.audioBitrate)) return false;
		if (!Intrinsics.areEqual(audioChannels, it.audioChannels)) return false;
		return true;
	}
}
