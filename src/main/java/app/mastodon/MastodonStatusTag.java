/*
 * Holds one immutable hashtag row tied to a status by statusId and compared by value.
 */
package app.mastodon;

import java.util.Arrays;
import java.util.Objects;

/**
 * One row of mastodon_status_tags. Equality covers every field (the history by content).
 */
public final class MastodonStatusTag {
   public final String statusId;
   public final String name;
   public final String url;
   public final History[] history;

   public MastodonStatusTag(String statusId, String name, String url, History[] history) {
      this.statusId = statusId;
      this.name = name;
      this.url = url;
      this.history = history;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof MastodonStatusTag)) return false;
      MastodonStatusTag that = (MastodonStatusTag) other;
      // history is compared element by element with Arrays.equals, so equal histories read
      // separately still match. hashCode uses Arrays.hashCode for the same array to stay
      // consistent with this.
      return Objects.equals(statusId, that.statusId) && Objects.equals(name, that.name)
            && Objects.equals(url, that.url) && Arrays.equals(history, that.history);
   }

   @Override
   public int hashCode() {
      return Objects.hash(statusId, name, url, Arrays.hashCode(history));
   }
}
