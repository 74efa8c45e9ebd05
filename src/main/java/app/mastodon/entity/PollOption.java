/*
 * Holds one poll choice read from JSON: its title and an int vote count, which stays 0 when
 * votes_count is absent.
 */
package app.mastodon.entity;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PollOption {
	@SerializedName(value = "title")
	private String title;

	@SerializedName(value = "votes_count")
	private int votesCount;


	public String getTitle() {
		return title;
	}

	public int getVotesCount() {
		return votesCount;
	}

	@Override
	public String toString() {
		return "MastodonPollEntry(" +
				"title=" + title + ", " +
				"votesCount=" + votesCount +
				')';
	}

	@Override
	public int hashCode() {
		// For title "a" (hash 97) and 3 votes this gives 97*31 + 3 = 3010.
		return title.hashCode() * 31 + votesCount;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof PollOption)) return false;
		PollOption it = (PollOption) other;
		if (!Intrinsics.areEqual(title, it.title)) return false;
		// The vote count takes part in equality, so the same option compares unequal after its
		// count changes.
		if (!(votesCount == it.votesCount)) return false;
		return true;
	}
}
