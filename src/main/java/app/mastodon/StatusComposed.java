/*
 * Immutable aggregate of one MastodonStatus with several related members. Its ancestors and
 * descendants are lists of StatusWithAccount, alongside its attachments and tags, an
 * AccountComposed and an optional reblogged StatusWithAccount. equals compares these seven members
 * in declaration order, delegating to each nested type's own equals. hashCode folds them in the
 * same order.
 */
package app.mastodon;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StatusComposed {
   public final MastodonStatus status;
   public final List<StatusWithAccount> ancestors;
   public final List<StatusWithAccount> descendants;
   public final List<StatusAttachment> attachments;
   public final List<MastodonStatusTag> tags;
   public final AccountComposed account;
   public final StatusWithAccount reblog;

   public StatusComposed(MastodonStatus status, List<StatusWithAccount> ancestors, List<StatusWithAccount> descendants, List<StatusAttachment> attachments, List<MastodonStatusTag> tags, AccountComposed account, StatusWithAccount reblog) {
      super();
      Intrinsics.checkNotNullParameter(status, "status");
      // Only status and account are null-checked; the four lists and reblog are stored as passed.
      Intrinsics.checkNotNullParameter(account, "account");
      this.status = status;
      this.ancestors = ancestors;
      this.descendants = descendants;
      this.attachments = attachments;
      this.tags = tags;
      this.account = account;
      this.reblog = reblog;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatusComposed)) {
         return false;
      } else {
         StatusComposed that = (StatusComposed)other;
         // The list members are compared element by element, so two aggregates holding the same
         // ancestors in a different order are not equal.
         if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ancestors, that.ancestors)) {
            return false;
         } else if (!Intrinsics.areEqual(this.descendants, that.descendants)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attachments, that.attachments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tags, that.tags)) {
            return false;
         } else if (!Intrinsics.areEqual(this.account, that.account)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.reblog, that.reblog);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.status.hashCode();
      result = result * 31 + this.ancestors.hashCode();
      result = result * 31 + this.descendants.hashCode();
      result = result * 31 + this.attachments.hashCode();
      result = result * 31 + this.tags.hashCode();
      result = result * 31 + this.account.hashCode();
      // reblog is the only member hashed with a null guard. A status with no reblog contributes 0
      // at this last step, matching equals, which treats two null reblogs as equal.
      StatusWithAccount reblogged = this.reblog;
      return result * 31 + (reblogged == null ? 0 : reblogged.hashCode());
   }

   @Override
   public String toString() {
      return "DBMastodonStatusComposed(status=" + this.status + ", ancestors=" + this.ancestors + ", descendants=" + this.descendants + ", attachments=" + this.attachments + ", tags=" + this.tags + ", account=" + this.account + ", reblog=" + this.reblog + ')';
   }
}
