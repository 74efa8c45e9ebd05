package app.mastodon.entity;

import compare.Equality;
import json.JsonFieldName;

/**
 * Every field is a nullable wrapper or object, so a key absent from the JSON stays null instead of
 * becoming 0.
 */
public final class AttachmentMeta {
	@JsonFieldName(value = "original")
	private AttachmentOriginalMeta original;

	@JsonFieldName(value = "small")
	private AttachmentSmallMeta small;

	@JsonFieldName(value = "focus")
	private AttachmentFocus focus;

	@JsonFieldName(value = "length")
	private String length;

	@JsonFieldName(value = "duration")
	private Double duration;

	@JsonFieldName(value = "fps")
	private Double fps;

	@JsonFieldName(value = "size")
	private String size;

	@JsonFieldName(value = "width")
	private Integer width;

	@JsonFieldName(value = "height")
	private Integer height;

	@JsonFieldName(value = "aspect")
	private Double aspect;

	@JsonFieldName(value = "audio_encode")
	private String audioEncode;

	@JsonFieldName(value = "audio_bitrate")
	private String audioBitrate;

	@JsonFieldName(value = "audio_channels")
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

	/**
	 * Every field is null-checked and counts as 0 when null. Each later step multiplies by 31
	 * again, so earlier fields get higher powers. With every field null the hash is 0. With only
	 * width = 2 it is 2·31^5 = 57258302.
	 */
	@Override
	public int hashCode() {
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

	/**
	 * Compares the same thirteen fields as hashCode, in declaration order, so equal objects hash
	 * alike.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AttachmentMeta)) return false;
		AttachmentMeta it = (AttachmentMeta) other;
		if (!Equality.areEqual(original, it.original)) return false;
		if (!Equality.areEqual(small, it.small)) return false;
		if (!Equality.areEqual(focus, it.focus)) return false;
		if (!Equality.areEqual(length, it.length)) return false;
		if (!Equality.areEqual(duration, it.duration)) return false;
		if (!Equality.areEqual(fps, it.fps)) return false;
		if (!Equality.areEqual(size, it.size)) return false;
		if (!Equality.areEqual(width, it.width)) return false;
		if (!Equality.areEqual(height, it.height)) return false;
		if (!Equality.areEqual(aspect, it.aspect)) return false;
		if (!Equality.areEqual(audioEncode, it.audioEncode)) return false;
		if (!Equality.areEqual(audioBitrate, it.audioBitrate)) return false;
		if (!Equality.areEqual(audioChannels, it.audioChannels)) return false;
		return true;
	}
}
