/*
 * Immutable value holding four required strings, id, username, acct and url. equals and hashCode
 * cover all four in that order.
 */
package app.mastodon;

import kotlin.jvm.internal.Intrinsics;

public final class Mention {
   public final String id;
   public final String username;
   public final String acct;
   public final String url;

   public Mention(String id, String username, String acct, String url) {
      super();
      // Checks run in argument order, so when several arguments are null, the first of them in the
      // order id, username, acct, url is the one reported.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(username, "username");
      Intrinsics.checkNotNullParameter(acct, "acct");
      Intrinsics.checkNotNullParameter(url, "url");
      this.id = id;
      this.username = username;
      this.acct = acct;
      this.url = url;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Mention)) {
         return false;
      } else {
         Mention that = (Mention)other;
         // Equal ids alone are not enough: the remaining three members must also match for two
         // mentions to be equal.
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
         } else if (!Intrinsics.areEqual(this.acct, that.acct)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, that.url);
         }
      }
   }

   @Override
   public int hashCode() {
      // No null guards are needed here because the constructor has already rejected every null.
      int result = this.id.hashCode();
      result = result * 31 + this.username.hashCode();
      result = result * 31 + this.acct.hashCode();
      return result * 31 + this.url.hashCode();
   }

   @Override
   public String toString() {
      return "DBMastodonMention(id=" + this.id + ", username=" + this.username + ", acct=" + this.acct + ", url=" + this.url + ')';
   }
}
