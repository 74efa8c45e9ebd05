/*
 * Immutable pair of two required status ids, a parent and a child, which are equal only when both
 * ids match in their roles.
 */
package app.mastodon;

import kotlin.jvm.internal.Intrinsics;

public final class StatusXRefAncestors {
   public final String parentStatusId;
   public final String childStatusId;

   public StatusXRefAncestors(String parent_status_id, String child_status_id) {
      super();
      // The failure messages use the snake_case parameter names parent_status_id and
      // child_status_id.
      Intrinsics.checkNotNullParameter(parent_status_id, "parent_status_id");
      Intrinsics.checkNotNullParameter(child_status_id, "child_status_id");
      this.parentStatusId = parent_status_id;
      this.childStatusId = child_status_id;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatusXRefAncestors)) {
         return false;
      } else {
         StatusXRefAncestors that = (StatusXRefAncestors)other;
         if (!Intrinsics.areEqual(this.parentStatusId, that.parentStatusId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.childStatusId, that.childStatusId);
         }
      }
   }

   @Override
   public int hashCode() {
      // The order of the ids matters. With parent "1" and child "2" the hash is 49*31+50 = 1569,
      // while swapping them gives 50*31+49 = 1599.
      int result = this.parentStatusId.hashCode();
      return result * 31 + this.childStatusId.hashCode();
   }

   @Override
   public String toString() {
      return "DBMastodonStatusXRefAncestors(parent_status_id=" + this.parentStatusId + ", child_status_id=" + this.childStatusId + ')';
   }
}
