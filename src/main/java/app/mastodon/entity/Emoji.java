/*
 * Describes a custom emoji read from JSON: its shortcode, an image url and a static url, a picker
 * visibility flag and a category, each exposed through a getter. equals and hashCode use all five
 * fields in the same order; the boolean is compared directly and hashed as 1 or 0.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class Emoji {
	@SerializedName(value = "shortcode")
	private String shortcode;

	@SerializedName(value = "url")
	private String url;

	@SerializedName(value = "static_url")
	private String staticUrl;

	/**
	 * This is a primitive boolean, so an emoji whose JSON lacks visible_in_picker reads as false.
	 */
	@SerializedName(value = "visible_in_picker")
	private boolean visibleInPicker;

	@SerializedName(value = "category")
	private String category;


	public String getCategory() {
		return category;
	}

	public String getShortcode() {
		return shortcode;
	}

	public String getStaticUrl() {
		return staticUrl;
	}

	public String getUrl() {
		return url;
	}

	public boolean isVisibleInPicker() {
		return visibleInPicker;
	}

	@Override
	public String toString() {
		return "MastodonEmoji(" +
				"shortcode=" + shortcode + ", " +
				"url=" + url + ", " +
				"staticUrl=" + staticUrl + ", " +
				"visibleInPicker=" + visibleInPicker + ", " +
				"category=" + category +
				')';
	}

	@Override
	public int hashCode() {
		int result = (Objects.hashCode(staticUrl) +
				(Objects.hashCode(url) +
						shortcode.hashCode() * 31) * 31) * 31;
		// The flag adds 1 when true and 0 when false before the final multiply, so two emoji that
		// differ only in visibility differ in hash by exactly 31.
		result = (result + (visibleInPicker ? 1 : 0)) * 31;
		return result + (category == null ? 0 : category.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Emoji)) return false;
		Emoji it = (Emoji) other;
		if (!Intrinsics.areEqual(shortcode, it.shortcode)) return false;
		if (!Intrinsics.areEqual(url, it.url)) return false;
		if (!Intrinsics.areEqual(staticUrl, it.staticUrl)) return false;
		if (!(visibleInPicker == it.visibleInPicker)) return false;
		if (!Intrinsics.areEqual(category, it.category)) return false;
		return true;
	}
}
