/*
 * Immutable aggregate with the members of StatusComposed minus the ancestors and descendants
 * lists: a MastodonStatus, its attachments and tags, an AccountComposed and an optional reblogged
 * StatusWithAccount. equals and hashCode cover these five members in declaration order.
 */
package app.mastodon;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StatusWithoutContextComposed {
   public final MastodonStatus status;
   public final List<StatusAttachment> attachments;
   public final List<MastodonStatusTag> tags;
   public final AccountComposed account;
   public final StatusWithAccount reblog;

   public StatusWithoutContextComposed(MastodonStatus status, List<StatusAttachment> attachments, List<MastodonStatusTag> tags, AccountComposed account, StatusWithAccount reblog) {
      super();
      Intrinsics.checkNotNullParameter(status, "status");
      // Unlike in StatusComposed, the attachments and tags lists are also required here, and only
      // reblog may be null. Every check runs before any assignment.
      Intrinsics.checkNotNullParameter(attachments, "attachments");
      Intrinsics.checkNotNullParameter(tags, "tags");
      Intrinsics.checkNotNullParameter(account, "account");
      this.status = status;
      this.attachments = attachments;
      this.tags = tags;
      this.account = account;
      this.reblog = reblog;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatusWithoutContextComposed)) {
         // Because the class check names this type, an instance is never equal to a
         // StatusComposed, even when the shared members match.
         return false;
      } else {
         StatusWithoutContextComposed that = (StatusWithoutContextComposed)other;
         if (!Intrinsics.areEqual(this.status, that.status)) {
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
      result = result * 31 + this.attachments.hashCode();
      result = result * 31 + this.tags.hashCode();
      result = result * 31 + this.account.hashCode();
      // A missing reblog adds 0, so for a status without a reblog the hash is the fold of the
      // first four members times 31.
      StatusWithAccount reblogged = this.reblog;
      return result * 31 + (reblogged == null ? 0 : reblogged.hashCode());
   }

   @Override
   public String toString() {
      return "DBMastodonStatusWithoutContextComposed(status=" + this.status + ", attachments=" + this.attachments + ", tags=" + this.tags + ", account=" + this.account + ", reblog=" + this.reblog + ')';
   }
}
