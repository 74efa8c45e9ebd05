package app.mastodon.entity;

import compare.Equality;
import json.JsonFieldName;
import util.HashUtil;

/**
 * verifiedAt is a plain String, kept as received.
 */
public final class ProfileField {
	@JsonFieldName(value = "name")
	private String name;

	@JsonFieldName(value = "value")
	private String value;

	@JsonFieldName(value = "verified_at")
	private String verifiedAt;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getVerifiedAt() {
		return verifiedAt;
	}

	@Override
	public String toString() {
		return "MastodonField(" +
				"name=" + name + ", " +
				"value=" + value + ", " +
				"verifiedAt=" + verifiedAt +
				')';
	}

	/**
	 * name is dereferenced directly, so hashing needs a non-null name. verifiedAt counts as 0 when
	 * null and is added without a multiplier.
	 */
	@Override
	public int hashCode() {
		return HashUtil.combineHash(value,
				name.hashCode() * 31, 31)
				+ (verifiedAt == null ? 0 : verifiedAt.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ProfileField)) return false;
		var it = (ProfileField) other;
		if (!Equality.areEqual(name, it.name)) return false;
		if (!Equality.areEqual(value, it.value)) return false;
		if (!Equality.areEqual(verifiedAt, it.verifiedAt)) return false;
		return true;
	}
}
