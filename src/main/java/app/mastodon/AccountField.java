/*
 * Immutable value for one named field of an account: the owning account id, the field name, its
 * value and an optional verification time. equals and hashCode cover all four members in
 * declaration order.
 */
package app.mastodon;

import kotlin.jvm.internal.Intrinsics;

public final class AccountField {
   public final String accountId;
   public final String name;
   public final String value;
   public final String verifiedAt;

   public AccountField(String accountId, String name, String value, String verifiedAt) {
      super();
      // The failure message names the parameter account_id rather than accountId. verifiedAt is
      // the one argument allowed to be null.
      Intrinsics.checkNotNullParameter(accountId, "account_id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(value, "value");
      this.accountId = accountId;
      this.name = name;
      this.value = value;
      this.verifiedAt = verifiedAt;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountField)) {
         return false;
      } else {
         AccountField that = (AccountField)other;
         if (!Intrinsics.areEqual(this.accountId, that.accountId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.verifiedAt, that.verifiedAt);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.accountId.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + this.value.hashCode();
      String verified = this.verifiedAt;
      // Guarding verifiedAt keeps equal objects hashing alike. Two fields that both lack a
      // verification time each contribute 0 at this last step, just as equals treats two nulls as
      // a match.
      return result * 31 + (verified == null ? 0 : verified.hashCode());
   }

   @Override
   public String toString() {
      return "DBMastodonAccountFields(account_id=" + this.accountId + ", name=" + this.name + ", value=" + this.value + ", verified_at=" + this.verifiedAt + ')';
   }
}
