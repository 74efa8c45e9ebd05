/*
 * Holds one history entry from JSON, with day, uses and accounts all kept as strings, exposed
 * through getters and compared field by field.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class History {
	@SerializedName(value = "day")
	private String day;

	@SerializedName(value = "uses")
	private String uses;

	@SerializedName(value = "accounts")
	private String accounts;


	public String getAccounts() {
		return accounts;
	}

	public String getDay() {
		return day;
	}

	public String getUses() {
		return uses;
	}

	@Override
	public String toString() {
		return "MastodonHistory(" +
				"day=" + day + ", " +
				"uses=" + uses + ", " +
				"accounts=" + accounts +
				')';
	}

	@Override
	public int hashCode() {
		// Expands to day*31^2 + uses*31 + accounts. For day "1", uses "2" and accounts "3", whose
		// hashes are 49, 50 and 51, it gives (50 + 49*31)*31 + 51 = 48690.
		return (Objects.hashCode(uses) +
				day.hashCode() * 31) * 31
				+ accounts.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof History)) return false;
		History it = (History) other;
		if (!Intrinsics.areEqual(day, it.day)) return false;
		if (!Intrinsics.areEqual(uses, it.uses)) return false;
		if (!Intrinsics.areEqual(accounts, it.accounts)) return false;
		return true;
	}
}
