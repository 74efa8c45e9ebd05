/*
 * Immutable value for an emoji entry: a required shortcode, url and staticUrl, a primitive
 * picker-visibility flag and an optional category. equals and hashCode cover all five members in
 * declaration order.
 */
package app.mastodon;

import kotlin.jvm.internal.Intrinsics;

public final class Emoji {
   public final String shortcode;
   public final String url;
   public final String staticUrl;
   public final boolean visibleInPicker;
   public final String category;

   public Emoji(String shortcode, String url, String staticUrl, boolean visibleInPicker, String category) {
      super();
      // category alone may be null; visibleInPicker is a primitive boolean and so can never be
      // missing.
      Intrinsics.checkNotNullParameter(shortcode, "shortcode");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(staticUrl, "staticUrl");
      this.shortcode = shortcode;
      this.url = url;
      this.staticUrl = staticUrl;
      this.visibleInPicker = visibleInPicker;
      this.category = category;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Emoji)) {
         return false;
      } else {
         Emoji that = (Emoji)other;
         if (!Intrinsics.areEqual(this.shortcode, that.shortcode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.staticUrl, that.staticUrl)) {
            return false;
         } else if (this.visibleInPicker != that.visibleInPicker) {
            return false;
         } else {
            return Intrinsics.areEqual(this.category, that.category);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.shortcode.hashCode();
      result = result * 31 + this.url.hashCode();
      result = result * 31 + this.staticUrl.hashCode();
      // true contributes 1 and false 0. Because one more multiply by 31 follows, two emoji that
      // differ only in this flag end up with hashes exactly 31 apart, modulo int wrapping.
      int visible = this.visibleInPicker ? 1 : 0;

      result = result * 31 + visible;
      // A null category counts as 0, as equals accepts it.
      return result * 31 + (this.category == null ? 0 : this.category.hashCode());
   }

   @Override
   public String toString() {
      // visibleInPicker is printed under the snake_case label visible_in_picker, unlike the other
      // members.
      return "DBMastodonEmoji(shortcode=" + this.shortcode + ", url=" + this.url + ", staticUrl=" + this.staticUrl + ", visible_in_picker=" + this.visibleInPicker + ", category=" + this.category + ')';
   }
}
