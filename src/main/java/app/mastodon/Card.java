/*
 * Immutable value holding a card's url, title, description and type, which are required, plus ten
 * optional members: author and provider details, html, boxed width and height, image, embed url
 * and blurhash. equals walks every member in declaration order and stops at the first mismatch.
 * hashCode folds the same members in that order with factor 31 and maps each null optional to 0.
 */
package app.mastodon;

import kotlin.jvm.internal.Intrinsics;

public final class Card {
   public final String url;
   public final String title;
   public final String description;
   public final String type;
   public final String authorName;
   public final String authorUrl;
   public final String providerName;
   public final String providerUrl;
   public final String html;
   public final Integer width;
   public final Integer height;
   public final String image;
   public final String embedUrl;
   public final String blurhash;

   public Card(String url, String title, String description, String type, String authorName, String authorUrl, String providerName, String providerUrl, String html, Integer width, Integer height, String image, String embedUrl, String blurhash) {
      super();
      // Only the first four arguments are checked, and the throw happens before any member is
      // assigned, so a Card never exists with a null url, title, description or type.
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(type, "type");
      this.url = url;
      this.title = title;
      this.description = description;
      this.type = type;
      this.authorName = authorName;
      this.authorUrl = authorUrl;
      this.providerName = providerName;
      this.providerUrl = providerUrl;
      this.html = html;
      this.width = width;
      this.height = height;
      this.image = image;
      this.embedUrl = embedUrl;
      this.blurhash = blurhash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Card)) {
         return false;
      } else {
         Card that = (Card)other;
         if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authorName, that.authorName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authorUrl, that.authorUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.providerName, that.providerName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.providerUrl, that.providerUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.html, that.html)) {
            return false;
         } else if (!Intrinsics.areEqual(this.width, that.width)) {
            return false;
         } else if (!Intrinsics.areEqual(this.height, that.height)) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, that.image)) {
            return false;
         } else if (!Intrinsics.areEqual(this.embedUrl, that.embedUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.blurhash, that.blurhash);
         }
      }
   }

   @Override
   public int hashCode() {
      // The four required members are hashed without null guards because the constructor rules out
      // null. If every optional member is null, each of the ten later steps only multiplies by 31.
      // The result is then the hash of the required four times 31 to the tenth power, wrapping on
      // int overflow.
      int result = this.url.hashCode();
      result = result * 31 + this.title.hashCode();
      result = result * 31 + this.description.hashCode();
      result = result * 31 + this.type.hashCode();
      String text = this.authorName;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      text = this.authorUrl;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      text = this.providerName;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      text = this.providerUrl;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      text = this.html;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      Integer dimension = this.width;
      // An Integer hashes to its own int value, so a width of 640 adds 640 at this step.
      result = result * 31 + (dimension == null ? 0 : dimension.hashCode());
      dimension = this.height;
      result = result * 31 + (dimension == null ? 0 : dimension.hashCode());
      text = this.image;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      text = this.embedUrl;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      text = this.blurhash;
      return result * 31 + (text == null ? 0 : text.hashCode());
   }

   @Override
   public String toString() {
      // The output is labelled DBMastodonCard and lists all fourteen members under their Java
      // names, printing null for missing optional ones.
      return "DBMastodonCard(url=" + this.url + ", title=" + this.title + ", description=" + this.description + ", type=" + this.type + ", authorName=" + this.authorName + ", authorUrl=" + this.authorUrl + ", providerName=" + this.providerName + ", providerUrl=" + this.providerUrl + ", html=" + this.html + ", width=" + this.width + ", height=" + this.height + ", image=" + this.image + ", embedUrl=" + this.embedUrl + ", blurhash=" + this.blurhash + ')';
   }
}
