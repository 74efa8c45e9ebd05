package app.mastodon;

import java.util.List;
import w.e_2;

/**
 * A status with its author, media and tags, but no thread context. StatusComposed uses it for
 * ancestors, descendants and reblog.
 */
public final class StatusWithAccount {
   public final MastodonStatus status;
   public final AccountComposed account;
   public final List<StatusAttachment> attachments;
   public final List<MastodonStatusTag> tags;

   public StatusWithAccount(MastodonStatus status, AccountComposed account, List<StatusAttachment> attachments, List<MastodonStatusTag> tags) {
      super();
      e_2.m(status, "status");
      e_2.m(account, "account");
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
         if (!e_2.f(this.status, that.status)) {
            return false;
         } else if (!e_2.f(this.account, that.account)) {
            return false;
         } else if (!e_2.f(this.attachments, that.attachments)) {
            return false;
         } else {
            return e_2.f(this.tags, that.tags);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.status.hashCode();
      result = result * 31 + this.account.hashCode();
      // attachments and tags are hashed directly but never go through e_2.m. Callers must give
      // non-null lists, empty when a status has none.
      result = result * 31 + this.attachments.hashCode();
      return result * 31 + this.tags.hashCode();
   }

   @Override
   public String toString() {
      return "DBMastodonStatusWithAccount(status=" + this.status + ", account=" + this.account + ", attachments=" + this.attachments + ", tags=" + this.tags + ')';
   }
}
