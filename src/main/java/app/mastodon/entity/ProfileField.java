/*
 * Holds a profile name and value pair from JSON with an optional verified_at string, exposed
 * through getters and compared on all three fields.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class ProfileField {
	@SerializedName(value = "name")
	private String name;

	@SerializedName(value = "value")
	private String value;

	@SerializedName(value = "verified_at")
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

	@Override
	public int hashCode() {
		// Expands to name*31^2 + value*31 + the verifiedAt hash. A null verifiedAt adds 0, so such
		// a field hashes as name*31^2 + value*31 alone.
		return (Objects.hashCode(value) +
				name.hashCode() * 31) * 31
				+ (verifiedAt == null ? 0 : verifiedAt.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ProfileField)) return false;
		var it = (ProfileField) other;
		if (!Intrinsics.areEqual(name, it.name)) return false;
		if (!Intrinsics.areEqual(value, it.value)) return false;
		if (!Intrinsics.areEqual(verifiedAt, it.verifiedAt)) return false;
		return true;
	}
}
