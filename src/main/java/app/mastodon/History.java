/*
 * Immutable value holding three required strings, day, uses and accounts, which are compared and
 * hashed in that order.
 */
package app.mastodon;

import kotlin.jvm.internal.Intrinsics;

public final class History {
   public final String day;
   public final String uses;
   public final String accounts;

   public History(String day, String uses, String accounts) {
      super();
      // All three arguments must be non-null, which lets hashCode call hashCode on each of them
      // without guards.
      Intrinsics.checkNotNullParameter(day, "day");
      Intrinsics.checkNotNullParameter(uses, "uses");
      Intrinsics.checkNotNullParameter(accounts, "accounts");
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
         if (!Intrinsics.areEqual(this.day, that.day)) {
            return false;
         } else if (!Intrinsics.areEqual(this.uses, that.uses)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.accounts, that.accounts);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.day.hashCode();
      // uses and accounts are stored as text, so equality is textual: counts written as 10 and 010
      // are not equal even though they read as the same number.
      result = result * 31 + this.uses.hashCode();
      return result * 31 + this.accounts.hashCode();
   }

   @Override
   public String toString() {
      return "DBMastodonHistory(day=" + this.day + ", uses=" + this.uses + ", accounts=" + this.accounts + ')';
   }
}
