package app.mastodon.entity;

import compare.Equality;
import json.JsonFieldName;
import util.HashUtil;

/**
 * Field order is shared by toString, hashCode and equals; a new field must go into all three.
 */
public final class Card {
	@JsonFieldName(value = "url")
	private String url;

	@JsonFieldName(value = "title")
	private String title;

	@JsonFieldName(value = "description")
	private String description;

	@JsonFieldName(value = "type")
	private String type;

	@JsonFieldName(value = "author_name")
	private String authorName;

	@JsonFieldName(value = "author_url")
	private String authorUrl;

	@JsonFieldName(value = "provider_name")
	private String providerName;

	@JsonFieldName(value = "provider_url")
	private String providerUrl;

	@JsonFieldName(value = "html")
	private String html;

	@JsonFieldName(value = "width")
	private Integer width;

	@JsonFieldName(value = "height")
	private Integer height;

	@JsonFieldName(value = "image")
	private String image;

	@JsonFieldName(value = "embed_url")
	private String embedUrl;

	@JsonFieldName(value = "blurhash")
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

	/**
	 * url is dereferenced directly, so hashing needs a non-null url, although equals accepts null.
	 * title, description and type go through combineHash. The remaining ten fields count as 0 when
	 * null, and each is multiplied by 31 before the next is added.
	 */
	@Override
	public int hashCode() {
		int result = HashUtil.combineHash(type,
				HashUtil.combineHash(description,
						HashUtil.combineHash(title,
								url.hashCode() * 31, 31), 31), 31);
		result = (result + (authorName == null ? 0 : authorName.hashCode())) * 31;
		result = (result + (authorUrl == null ? 0 : authorUrl.hashCode())) * 31;
		result = (result + (providerName == null ? 0 : providerName.hashCode())) * 31;
		result = (result + (providerUrl == null ? 0 : providerUrl.hashCode())) * 31;
		result = (result + (html == null ? 0 : html.hashCode())) * 31;
		result = (result + (width == null ? 0 : width.hashCode())) * 31;
		result = (result + (height == null ? 0 : height.hashCode())) * 31;
		result = (result + (image == null ? 0 : image.hashCode())) * 31;
		result = (result + (embedUrl == null ? 0 : embedUrl.hashCode())) * 31;
		return result + (blurhash == null ? 0 : blurhash.hashCode());
	}

	/**
	 * width and height are Integer, so a missing size compares as null, not 0.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Card)) return false;
		Card it = (Card) other;
		if (!Equality.areEqual(url, it.url)) return false;
		if (!Equality.areEqual(title, it.title)) return false;
		if (!Equality.areEqual(description, it.description)) return false;
		if (!Equality.areEqual(type, it.type)) return false;
		if (!Equality.areEqual(authorName, it.authorName)) return false;
		if (!Equality.areEqual(authorUrl, it.authorUrl)) return false;
		if (!Equality.areEqual(providerName, it.providerName)) return false;
		if (!Equality.areEqual(providerUrl, it.providerUrl)) return false;
		if (!Equality.areEqual(html, it.html)) return false;
		if (!Equality.areEqual(width, it.width)) return false;
		if (!Equality.areEqual(height, it.height)) return false;
		if (!Equality.areEqual(image, it.image)) return false;
		if (!Equality.areEqual(embedUrl, it.embedUrl)) return false;
		if (!Equality.areEqual(blurhash, it.blurhash)) return false;
		return true;
	}
}
