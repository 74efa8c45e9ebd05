package app.mastodon.entity;

import compare.Equality;
import json.JsonFieldName;
import util.HashUtil;

/**
 * All four fields are strings; equals tolerates null in any of them.
 */
public final class Mention {
	@JsonFieldName(value = "id")
	private String id;

	@JsonFieldName(value = "username")
	private String username;

	@JsonFieldName(value = "acct")
	private String acct;

	@JsonFieldName(value = "url")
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

	/**
	 * id and url are dereferenced directly, so hashing needs both to be non-null. url is added
	 * last, unweighted.
	 */
	@Override
	public int hashCode() {
		return HashUtil.combineHash(acct,
				HashUtil.combineHash(username,
						id.hashCode() * 31, 31), 31)
				+ url.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Mention)) return false;
		Mention it = (Mention) other;
		if (!Equality.areEqual(id, it.id)) return false;
		if (!Equality.areEqual(username, it.username)) return false;
		if (!Equality.areEqual(acct, it.acct)) return false;
		if (!Equality.areEqual(url, it.url)) return false;
		return true;
	}
}
