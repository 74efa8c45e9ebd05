/*
 * Holds one immutable poll embedded in a stored status, compared by value so that MastodonStatus
 * can include its poll in its own equality.
 */
package app.mastodon;

import java.util.Arrays;
import java.util.Objects;

/**
 * The poll columns embedded in mastodon_statuses. Equality covers every field (the arrays by content).
 */
public final class MastodonPoll {
   public final String id;
   public final String expiresAt;
   public final boolean expired;
   public final boolean multiple;
   public final int votesCount;
   /**
    * votersCount and voted are boxed and may be null, unlike votesCount and the two boolean flags.
    */
   public final Integer votersCount;
   public final Boolean voted;
   public final PollEntry[] options;
   public final Emoji[] emojis;

   public MastodonPoll(String id, String expiresAt, boolean expired, boolean multiple, int votesCount, Integer votersCount, Boolean voted, PollEntry[] options, Emoji[] emojis) {
      this.id = id;
      this.expiresAt = expiresAt;
      this.expired = expired;
      this.multiple = multiple;
      this.votesCount = votesCount;
      this.votersCount = votersCount;
      this.voted = voted;
      this.options = options;
      this.emojis = emojis;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof MastodonPoll)) return false;
      MastodonPoll that = (MastodonPoll) other;
      // The option and emoji arrays are compared element by element with Arrays.equals, so two
      // null arrays count as equal, and so do equal contents held in different arrays.
      return Objects.equals(id, that.id) && Objects.equals(expiresAt, that.expiresAt) && expired == that.expired
            && multiple == that.multiple && votesCount == that.votesCount
            && Objects.equals(votersCount, that.votersCount) && Objects.equals(voted, that.voted)
            && Arrays.equals(options, that.options) && Arrays.equals(emojis, that.emojis);
   }

   @Override
   public int hashCode() {
      // The array hashes come from Arrays.hashCode, so polls that are equal by content also hash
      // alike, as sets and maps require.
      return Objects.hash(id, expiresAt, expired, multiple, votesCount, votersCount, voted,
            Arrays.hashCode(options), Arrays.hashCode(emojis));
   }
}
