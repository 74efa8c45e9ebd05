package app.mastodon;

import w.e_2;

/**
 * One profile field of an account. accountId, name and value go through e_2.m; verifiedAt does
 * not.
 */
public final class AccountField {
   public final String accountId;
   public final String name;
   public final String value;
   public final String verifiedAt;

   public AccountField(String accountId, String name, String value, String verifiedAt) {
      super();
      e_2.m(accountId, "account_id");
      e_2.m(name, "name");
      e_2.m(value, "value");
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
         if (!e_2.f(this.accountId, that.accountId)) {
            return false;
         } else if (!e_2.f(this.name, that.name)) {
            return false;
         } else if (!e_2.f(this.value, that.value)) {
            return false;
         } else {
            return e_2.f(this.verifiedAt, that.verifiedAt);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.accountId.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + this.value.hashCode();
      String verified = this.verifiedAt;
      // A null verifiedAt adds 0, so unverified fields still hash consistently. Any field compared
      // in equals must also be folded in here, or equal objects could hash differently.
      return result * 31 + (verified == null ? 0 : verified.hashCode());
   }

   @Override
   public String toString() {
      return "DBMastodonAccountFields(account_id=" + this.accountId + ", name=" + this.name + ", value=" + this.value + ", verified_at=" + this.verifiedAt + ')';
   }
}
