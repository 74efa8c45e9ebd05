/*
 * Immutable value joining a MastodonStatus to an AccountComposed, together with attachments and
 * tags lists. It is the element type of the ancestors and descendants lists in StatusComposed and
 * the reblog type in both composed status classes. Equality and hashing cover all four members in
 * order.
 */
package app.mastodon;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StatusWithAccount {
   public final MastodonStatus status;
   public final AccountComposed account;
   public final List<StatusAttachment> attachments;
   public final List<MastodonStatusTag> tags;

   public StatusWithAccount(MastodonStatus status, AccountComposed account, List<StatusAttachment> attachments, List<MastodonStatusTag> tags) {
      super();
      // status and account are null-checked; attachments and tags are stored as passed.
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(account, "account");
      this.status = status;
      this.account = account;
      this.attachments = attachments;
      this.tags = tags;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatusWithAccount)) {
         return false;
      } else {
         StatusWithAccount that = (StatusWithAccount)other;
         if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.account, that.account)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attachments, that.attachments)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tags, that.tags);
         }
      }
   }

   @Override
   public int hashCode() {
      // The account's hash comes from AccountComposed.hashCode, which folds the account and its
      // field list, so any change to a field entry also changes this hash.
      int result = this.status.hashCode();
      result = result * 31 + this.account.hashCode();
      result = result * 31 + this.attachments.hashCode();
      return result * 31 + this.tags.hashCode();
   }

   @Override
   public String toString() {
      return "DBMastodonStatusWithAccount(status=" + this.status + ", account=" + this.account + ", attachments=" + this.attachments + ", tags=" + this.tags + ')';
   }
}
