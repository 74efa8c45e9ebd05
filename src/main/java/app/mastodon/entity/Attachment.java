/*
 * Models a media attachment decoded from JSON, with nine fields that Gson fills from the keys in
 * their @SerializedName annotations. Eight of the fields have getters; meta has none here and is
 * read by toString, equals and hashCode. equals checks the fields in declaration order and stops
 * at the first mismatch, and hashCode folds the same fields in the same order, so equal
 * attachments hash alike.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class Attachment {
	@SerializedName(value = "id")
	private String id;

	@SerializedName(value = "type")
	private String type;

	@SerializedName(value = "url")
	private String url;

	@SerializedName(value = "preview_url")
	private String previewUrl;

	@SerializedName(value = "remote_url")
	private String remoteUrl;

	@SerializedName(value = "text_url")
	private String textUrl;

	@SerializedName(value = "meta")
	private AttachmentMeta meta;

	@SerializedName(value = "description")
	private String description;

	@SerializedName(value = "blurhash")
	private String blurhash;


	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public String getTextUrl() {
		return textUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getBlurhash() {
		return blurhash;
	}

	@Override
	public String toString() {
		return "MastodonAttachment(" +
				"id=" + id + ", " +
				"type=" + type + ", " +
				"url=" + url + ", " +
				"previewUrl=" + previewUrl + ", " +
				"remoteUrl=" + remoteUrl + ", " +
				"textUrl=" + textUrl + ", " +
				"meta=" + meta + ", " +
				"description=" + description + ", " +
				"blurhash=" + blurhash +
				')';
	}

	@Override
	public int hashCode() {
		// This expands to id*31^4 + type*31^3 + url*31^2 + previewUrl*31. Each following line adds
		// one field and multiplies by 31 again, which gives a polynomial in 31 over the nine field
		// hashes, and int overflow wraps silently.
		int result = (Objects.hashCode(previewUrl) +
				(Objects.hashCode(url) +
						(Objects.hashCode(type) +
								id.hashCode() * 31) * 31) * 31) * 31;
		result = (result + (remoteUrl == null ? 0 : remoteUrl.hashCode())) * 31;
		result = (result + (textUrl == null ? 0 : textUrl.hashCode())) * 31;
		// meta adds its own value-based hash, built from its thirteen fields, so hashing recurses
		// into the metadata tree.
		result = (result + (meta == null ? 0 : meta.hashCode())) * 31;
		result = (result + (description == null ? 0 : description.hashCode())) * 31;
		return result + (blurhash == null ? 0 : blurhash.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Attachment)) return false;
		var it = (Attachment) other;
		if (!Intrinsics.areEqual(id, it.id)) return false;
		if (!Intrinsics.areEqual(type, it.type)) return false;
		if (!Intrinsics.areEqual(url, it.url)) return false;
		if (!Intrinsics.areEqual(previewUrl, it.previewUrl)) return false;
		if (!Intrinsics.areEqual(remoteUrl, it.remoteUrl)) return false;
		if (!Intrinsics.areEqual(textUrl, it.textUrl)) return false;
		if (!Intrinsics.areEqual(meta, it.meta)) return false;
		if (!Intrinsics.areEqual(description, it.description)) return false;
		if (!Intrinsics.areEqual(blurhash, it.blurhash)) return false;
		return true;
	}
}
