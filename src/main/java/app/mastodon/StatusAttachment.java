/*
 * Immutable value describing an attachment: six required strings (id, statusId, type, url,
 * previewUrl, meta) and four optional ones (remoteUrl, textUrl, description, blurhash). equals
 * stops at the first differing member in declaration order. hashCode folds the same ten members
 * with factor 31 and maps each null optional to 0.
 */
package app.mastodon;

import kotlin.jvm.internal.Intrinsics;

public final class StatusAttachment {
   public final String id;
   public final String statusId;
   public final String type;
   public final String url;
   public final String previewUrl;
   public final String remoteUrl;
   public final String textUrl;
   public final String meta;
   public final String description;
   public final String blurhash;

   /**
    * Several parameters use snake_case names and are stored in camelCase fields: status_id goes to
    * statusId and preview_url to previewUrl.
    */
   public StatusAttachment(String id, String status_id, String type, String url, String preview_url, String remoteUrl, String textUrl, String meta, String description, String blurhash) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(status_id, "status_id");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(preview_url, "preview_url");
      // meta is required even though remoteUrl and textUrl, the two members declared just before
      // it, are optional. All checks throw before any assignment.
      Intrinsics.checkNotNullParameter(meta, "meta");
      this.id = id;
      this.statusId = status_id;
      this.type = type;
      this.url = url;
      this.previewUrl = preview_url;
      this.remoteUrl = remoteUrl;
      this.textUrl = textUrl;
      this.meta = meta;
      this.description = description;
      this.blurhash = blurhash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatusAttachment)) {
         return false;
      } else {
         StatusAttachment that = (StatusAttachment)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.statusId, that.statusId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.previewUrl, that.previewUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.remoteUrl, that.remoteUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.textUrl, that.textUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.meta, that.meta)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.blurhash, that.blurhash);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.statusId.hashCode();
      result = result * 31 + this.type.hashCode();
      result = result * 31 + this.url.hashCode();
      result = result * 31 + this.previewUrl.hashCode();
      // From here, guarded and unguarded steps follow the nullability of each member: remoteUrl
      // and textUrl are guarded, meta is not, then description and blurhash are guarded again.
      String text = this.remoteUrl;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      text = this.textUrl;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      result = result * 31 + this.meta.hashCode();
      text = this.description;
      result = result * 31 + (text == null ? 0 : text.hashCode());
      text = this.blurhash;
      return result * 31 + (text == null ? 0 : text.hashCode());
   }

   @Override
   public String toString() {
      // The labels use snake_case for status_id, preview_url, remote_url and text_url, so the
      // printed names for those members differ from the Java field names.
      return "DBMastodonStatusAttachment(id=" + this.id + ", status_id=" + this.statusId + ", type=" + this.type + ", url=" + this.url + ", preview_url=" + this.previewUrl + ", remote_url=" + this.remoteUrl + ", text_url=" + this.textUrl + ", meta=" + this.meta + ", description=" + this.description + ", blurhash=" + this.blurhash + ')';
   }
}
