/*
 * Immutable pair of two required status ids, a parent and a child, with the same shape as
 * StatusXRefAncestors but a separate type.
 */
package app.mastodon;

import kotlin.jvm.internal.Intrinsics;

public final class StatusXRefDescendants {
   public final String parentStatusId;
   public final String childStatusId;

   public StatusXRefDescendants(String parent_status_id, String child_status_id) {
      super();
      Intrinsics.checkNotNullParameter(parent_status_id, "parent_status_id");
      Intrinsics.checkNotNullParameter(child_status_id, "child_status_id");
      this.parentStatusId = parent_status_id;
      this.childStatusId = child_status_id;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatusXRefDescendants)) {
         // The instanceof check makes a descendants pair unequal to an ancestors pair that holds
         // the same two ids.
         return false;
      } else {
         StatusXRefDescendants that = (StatusXRefDescendants)other;
         if (!Intrinsics.areEqual(this.parentStatusId, that.parentStatusId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.childStatusId, that.childStatusId);
         }
      }
   }

   @Override
   public int hashCode() {
      // As in equals, the hash depends on which id is the parent and which is the child, since the
      // parent hash is multiplied by 31 before the child hash is added.
      int result = this.parentStatusId.hashCode();
      return result * 31 + this.childStatusId.hashCode();
   }

   @Override
   public String toString() {
      return "DBMastodonStatusXRefDescendants(parent_status_id=" + this.parentStatusId + ", child_status_id=" + this.childStatusId + ')';
   }
}
