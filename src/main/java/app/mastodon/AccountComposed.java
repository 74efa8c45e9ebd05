/*
 * Immutable value that pairs a MastodonAccount with a list of AccountField entries. Two instances
 * are equal when both the account and the field list are equal, with the list compared element by
 * element under the List contract. hashCode combines the same two members in the same order.
 */
package app.mastodon;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AccountComposed {
   public final MastodonAccount account;
   public final List<AccountField> fields;

   public AccountComposed(final MastodonAccount account, final List<AccountField> fields) {
      super();
      // Only account is null-checked, and the check throws before either member is assigned;
      // fields is stored exactly as passed.
      Intrinsics.checkNotNullParameter(account, "account");
      this.account = account;
      this.fields = fields;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountComposed)) {
         return false;
      } else {
         AccountComposed that = (AccountComposed)other;
         if (!Intrinsics.areEqual(this.account, that.account)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.fields, that.fields);
         }
      }
   }

   public int hashCode() {
      int result = this.account.hashCode();
      return result * 31 + this.fields.hashCode();
   }

   public String toString() {
      return "DBMastodonAccountComposed(account=" + this.account + ", fields=" + this.fields + ')';
   }
}
