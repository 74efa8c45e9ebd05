/*
 * Represents a mentioned account read from JSON, with id, username, acct and url strings exposed
 * through getters. equals and hashCode cover all four fields in declaration order.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class Mention {
	@SerializedName(value = "id")
	private String id;

	@SerializedName(value = "username")
	private String username;

	@SerializedName(value = "acct")
	private String acct;

	@SerializedName(value = "url")
	private String url;


	public String getAcct() {
		return acct;
	}

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	@Override
	public String toString() {
		return "MastodonMention(" +
				"id=" + id + ", " +
				"username=" + username + ", " +
				"acct=" + acct + ", " +
				"url=" + url +
				')';
	}

	@Override
	public int hashCode() {
		// Expands to id*31^3 + username*31^2 + acct*31 + url, the same order that equals checks,
		// so equal mentions hash alike. The username and acct terms use Objects.hashCode, which
		// yields 0 for null.
		return (Objects.hashCode(acct) +
				(Objects.hashCode(username) +
						id.hashCode() * 31) * 31) * 31
				+ url.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Mention)) return false;
		Mention it = (Mention) other;
		if (!Intrinsics.areEqual(id, it.id)) return false;
		if (!Intrinsics.areEqual(username, it.username)) return false;
		if (!Intrinsics.areEqual(acct, it.acct)) return false;
		if (!Intrinsics.areEqual(url, it.url)) return false;
		return true;
	}
}
