package app.mastodon.entity;

import compare.Equality;
import json.JsonFieldName;
import util.HashUtil;

/**
 * Field order here is the order used by toString, hashCode and equals, so a new field must be
 * added to all three.
 */
public final class AppRegistration {
	@JsonFieldName(value = "name")
	private String name;

	@JsonFieldName(value = "website")
	private String website;

	@JsonFieldName(value = "vapid_key")
	private String vapidKey;

	@JsonFieldName(value = "client_id")
	private String clientId;

	@JsonFieldName(value = "client_secret")
	private String clientSecret;

	/**
	 * Log output labels this MastodonApplication, not the class name.
	 */
	@Override
	public String toString() {
		return "MastodonApplication(" +
				"name=" + name + ", " +
				"website=" + website + ", " +
				"vapidKey=" + vapidKey + ", " +
				"clientId=" + clientId + ", " +
				"clientSecret=" + clientSecret +
				')';
	}

	/**
	 * name is dereferenced directly, so hashing needs a non-null name; clientId and clientSecret
	 * count as 0 when null.
	 */
	@Override
	public int hashCode() {
		int result = HashUtil.combineHash(vapidKey,
				HashUtil.combineHash(website,
						name.hashCode() * 31, 31), 31);
		result = (result + (clientId == null ? 0 : clientId.hashCode())) * 31;
		return result + (clientSecret == null ? 0 : clientSecret.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AppRegistration)) return false;
		AppRegistration it = (AppRegistration) other;
		if (!Equality.areEqual(name, it.name)) return false;
		if (!Equality.areEqual(website, it.website)) return false;
		if (!Equality.areEqual(vapidKey, it.vapidKey)) return false;
		if (!Equality.areEqual(clientId, it.clientId)) return false;
		if (!Equality.areEqual(clientSecret, it.clientSecret)) return false;
		return true;
	}
}
