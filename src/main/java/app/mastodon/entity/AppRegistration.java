/*
 * Holds an app registration record read from JSON, with Gson mapping each @SerializedName key onto
 * its private field. equals compares all five strings null-safely through Intrinsics.areEqual, and
 * hashCode folds them in the same order with a factor of 31, so equal registrations hash alike.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class AppRegistration {
	@SerializedName(value = "name")
	private String name;

	@SerializedName(value = "website")
	private String website;

	@SerializedName(value = "vapid_key")
	private String vapidKey;

	@SerializedName(value = "client_id")
	private String clientId;

	@SerializedName(value = "client_secret")
	private String clientSecret;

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

	@Override
	public int hashCode() {
		// The nested form expands to name*31^4 + website*31^3 + vapidKey*31^2 + clientId*31 +
		// clientSecret, each term being that field's hash. Objects.hashCode gives 0 for a null
		// field.
		int result = (Objects.hashCode(vapidKey) +
				(Objects.hashCode(website) +
						name.hashCode() * 31) * 31) * 31;
		result = (result + (clientId == null ? 0 : clientId.hashCode())) * 31;
		return result + (clientSecret == null ? 0 : clientSecret.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AppRegistration)) return false;
		AppRegistration it = (AppRegistration) other;
		if (!Intrinsics.areEqual(name, it.name)) return false;
		if (!Intrinsics.areEqual(website, it.website)) return false;
		if (!Intrinsics.areEqual(vapidKey, it.vapidKey)) return false;
		if (!Intrinsics.areEqual(clientId, it.clientId)) return false;
		if (!Intrinsics.areEqual(clientSecret, it.clientSecret)) return false;
		return true;
	}
}
