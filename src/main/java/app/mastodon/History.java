package app.mastodon;

import w.e_2;

/**
 * One history entry whose three values are all kept as strings. Each goes through e_2.m and is
 * hashed without a null check.
 */
public final class History {
   public final String day;
   public final String uses;
   public final String accounts;

   public History(String day, String uses, String accounts) {
      super();
      e_2.m(day, "day");
      e_2.m(uses, "uses");
      e_2.m(accounts, "accounts");
      this.day = day;
      this.uses = uses;
      this.accounts = accounts;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof History)) {
         return false;
      } else {
         History that = (History)other;
         if (!e_2.f(this.day, that.day)) {
            return false;
         } else if (!e_2.f(this.uses, that.uses)) {
            return false;
         } else {
            return e_2.f(this.accounts, that.accounts);
         }
      }
   }

   @Override
   public int hashCode() {
      // The result is (day * 31 + uses) * 31 + accounts, using the string hashes.
      int result = this.day.hashCode();
      result = result * 31 + this.uses.hashCode();
      return result * 31 + this.accounts.hashCode();
   }

   @Override
   public String toString() {
      return "DBMastodonHistory(day=" + this.day + ", uses=" + this.uses + ", accounts=" + this.accounts + ')';
   }
}
