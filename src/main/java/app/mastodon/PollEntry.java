/*
 * Immutable value for one poll option: a required title and a primitive vote count, both used for
 * equality and hashing.
 */
package app.mastodon;

import kotlin.jvm.internal.Intrinsics;

public final class PollEntry {
   public final String title;
   public final int votesCount;

   public PollEntry(String title, int votesCount) {
      super();
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      this.votesCount = votesCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PollEntry)) {
         return false;
      } else {
         PollEntry that = (PollEntry)other;
         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else {
            return this.votesCount == that.votesCount;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.title.hashCode();
      // The count is added unchanged, so the same title with 3 and 4 votes hashes to h*31+3 and
      // h*31+4, where h is the title's hash.
      return result * 31 + this.votesCount;
   }

   @Override
   public String toString() {
      return "DBMastodonPollEntry(title=" + this.title + ", votesCount=" + this.votesCount + ')';
   }
}
