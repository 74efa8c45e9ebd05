/*
 * Represents a link preview card parsed from JSON, exposing fourteen fields through getters: the
 * target url, title, description and type string, author and provider names and links, embeddable
 * html, optional width and height, a preview image, an embed url and a blurhash. Gson fills every
 * field from the key in its @SerializedName annotation, and absent keys stay null. equals compares
 * the fields with Intrinsics.areEqual in declaration order and returns at the first difference,
 * and hashCode folds the same fields in the same order with a factor of 31.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class Card {
	@SerializedName(value = "url")
	private String url;

	@SerializedName(value = "title")
	private String title;

	@SerializedName(value = "description")
	private String description;

	@SerializedName(value = "type")
	private String type;

	@SerializedName(value = "author_name")
	private String authorName;

	@SerializedName(value = "author_url")
	private String authorUrl;

	@SerializedName(value = "provider_name")
	private String providerName;

	@SerializedName(value = "provider_url")
	private String providerUrl;

	@SerializedName(value = "html")
	private String html;

	/**
	 * width and height are boxed, so a card without dimensions reports null from getWidth and
	 * getHeight rather than 0.
	 */
	@SerializedName(value = "width")
	private Integer width;

	@SerializedName(value = "height")
	private Integer height;

	@SerializedName(value = "image")
	private String image;

	@SerializedName(value = "embed_url")
	private String embedUrl;

	@SerializedName(value = "blurhash")
	private String blurhash;


	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	public String getAuthorName() {
		return authorName;
	}

	public String getAuthorUrl() {
		return authorUrl;
	}

	public String getProviderName() {
		return providerName;
	}

	public String getProviderUrl() {
		return providerUrl;
	}

	public String getHtml() {
		return html;
	}

	public Integer getWidth() {
		return width;
	}

	public Integer getHeight() {
		return height;
	}

	public String getImage() {
		return image;
	}

	public String getEmbedUrl() {
		return embedUrl;
	}

	public String getBlurhash() {
		return blurhash;
	}

	@Override
	public String toString() {
		return "MastodonCard(" +
				"url=" + url + ", " +
				"title=" + title + ", " +
				"description=" + description + ", " +
				"type=" + type + ", " +
				"authorName=" + authorName + ", " +
				"authorUrl=" + authorUrl + ", " +
				"providerName=" + providerName + ", " +
				"providerUrl=" + providerUrl + ", " +
				"html=" + html + ", " +
				"width=" + width + ", " +
				"height=" + height + ", " +
				"image=" + image + ", " +
				"embedUrl=" + embedUrl + ", " +
				"blurhash=" + blurhash +
				')';
	}

	@Override
	public int hashCode() {
		// The nested form expands to url*31^4 + title*31^3 + description*31^2 + type*31. Each of
		// the nine lines after it adds one field and multiplies by 31, and the last line adds
		// blurhash unmultiplied, so url ends up scaled by 31^13; the sum wraps on int overflow.
		int result = (Objects.hashCode(type) +
				(Objects.hashCode(description) +
						(Objects.hashCode(title) +
								url.hashCode() * 31) * 31) * 31) * 31;
		result = (result + (authorName == null ? 0 : authorName.hashCode())) * 31;
		result = (result + (authorUrl == null ? 0 : authorUrl.hashCode())) * 31;
		result = (result + (providerName == null ? 0 : providerName.hashCode())) * 31;
		result = (result + (providerUrl == null ? 0 : providerUrl.hashCode())) * 31;
		result = (result + (html == null ? 0 : html.hashCode())) * 31;
		// Integer.hashCode is the value itself, so a width of 400 adds 400 before the
		// multiplication.
		result = (result + (width == null ? 0 : width.hashCode())) * 31;
		result = (result + (height == null ? 0 : height.hashCode())) * 31;
		result = (result + (image == null ? 0 : image.hashCode())) * 31;
		result = (result + (embedUrl == null ? 0 : embedUrl.hashCode())) * 31;
		return result + (blurhash == null ? 0 : blurhash.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Card)) return false;
		Card it = (Card) other;
		// The first mismatch returns false, so once url differs, later fields such as html are
		// never compared.
		if (!Intrinsics.areEqual(url, it.url)) return false;
		if (!Intrinsics.areEqual(title, it.title)) return false;
		if (!Intrinsics.areEqual(description, it.description)) return false;
		if (!Intrinsics.areEqual(type, it.type)) return false;
		if (!Intrinsics.areEqual(authorName, it.authorName)) return false;
		if (!Intrinsics.areEqual(authorUrl, it.authorUrl)) return false;
		if (!Intrinsics.areEqual(providerName, it.providerName)) return false;
		if (!Intrinsics.areEqual(providerUrl, it.providerUrl)) return false;
		if (!Intrinsics.areEqual(html, it.html)) return false;
		if (!Intrinsics.areEqual(width, it.width)) return false;
		if (!Intrinsics.areEqual(height, it.height)) return false;
		if (!Intrinsics.areEqual(image, it.image)) return false;
		if (!Intrinsics.areEqual(embedUrl, it.embedUrl)) return false;
		if (!Intrinsics.areEqual(blurhash, it.blurhash)) return false;
		return true;
	}
}
