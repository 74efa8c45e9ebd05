/*
 * Holds one immutable stored status with its poll and card, compared by value across all
 * twenty-one fields. The nested poll is compared through MastodonPoll's content-based equals and
 * the card through Card's own equals. A status therefore equals another only when both nested
 * objects match as well. The mention and emoji arrays are compared and hashed by their elements.
 */
package app.mastodon;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Objects;

/**
 * One row of mastodon_statuses with its embedded poll and card. Equality covers every field (the
 * arrays by content), so a status read again from the database equals the one shown.
 */
public final class MastodonStatus {
   public final String id;
   public final String uri;
   public final OffsetDateTime createdAt;
   public final String accountId;
   public final String content;
   public final String visibility;
   public final boolean sensitive;
   public final String spoilerText;
   public final Mention[] mentions;
   public final Emoji[] emojis;
   public final int reblogsCount;
   public final int favouritesCount;
   public final int repliesCount;
   public final String url;
   public final String inReplyToId;
   public final String inReplyToAccount;
   public final String reblog;
   /**
    * Either of these may be null; Objects.equals treats two nulls as equal and a null against a
    * value as different.
    */
   public final MastodonPoll poll;
   public final Card card;
   public final String language;
   public final String text;

   public MastodonStatus(String id, String uri, OffsetDateTime createdAt, String accountId, String content, String visibility, boolean sensitive, String spoilerText, Mention[] mentions, Emoji[] emojis, int reblogsCount, int favouritesCount, int repliesCount, String url, String inReplyToId, String inReplyToAccount, String reblog, MastodonPoll poll, Card card, String language, String text) {
      this.id = id;
      this.uri = uri;
      this.createdAt = createdAt;
      this.accountId = accountId;
      this.content = content;
      this.visibility = visibility;
      this.sensitive = sensitive;
      this.spoilerText = spoilerText;
      // The constructor keeps the arrays as passed, without copying, so later changes to their
      // elements show through equals and hashCode.
      this.mentions = mentions;
      this.emojis = emojis;
      this.reblogsCount = reblogsCount;
      this.favouritesCount = favouritesCount;
      this.repliesCount = repliesCount;
      this.url = url;
      this.inReplyToId = inReplyToId;
      this.inReplyToAccount = inReplyToAccount;
      this.reblog = reblog;
      this.poll = poll;
      this.card = card;
      this.language = language;
      this.text = text;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof MastodonStatus)) return false;
      MastodonStatus that = (MastodonStatus) other;
      // Mentions and emojis use Arrays.equals because they are arrays. Poll and card use
      // Objects.equals, which calls their own equals, so the result for those two depends on how
      // those classes compare; MastodonPoll compares by content.
      return Objects.equals(id, that.id) && Objects.equals(uri, that.uri) && Objects.equals(createdAt, that.createdAt)
            && Objects.equals(accountId, that.accountId) && Objects.equals(content, that.content)
            && Objects.equals(visibility, that.visibility) && sensitive == that.sensitive
            && Objects.equals(spoilerText, that.spoilerText) && Arrays.equals(mentions, that.mentions)
            && Arrays.equals(emojis, that.emojis) && reblogsCount == that.reblogsCount
            && favouritesCount == that.favouritesCount && repliesCount == that.repliesCount
            && Objects.equals(url, that.url) && Objects.equals(inReplyToId, that.inReplyToId)
            && Objects.equals(inReplyToAccount, that.inReplyToAccount) && Objects.equals(reblog, that.reblog)
            && Objects.equals(poll, that.poll) && Objects.equals(card, that.card)
            && Objects.equals(language, that.language) && Objects.equals(text, that.text);
   }

   @Override
   public int hashCode() {
      // This hashes the same fields as equals: the two arrays through Arrays.hashCode, and poll
      // and card through their own hashCode, so equal statuses give equal hashes.
      return Objects.hash(id, uri, createdAt, accountId, content, visibility, sensitive, spoilerText,
            Arrays.hashCode(mentions), Arrays.hashCode(emojis), reblogsCount, favouritesCount, repliesCount, url,
            inReplyToId, inReplyToAccount, reblog, poll, card, language, text);
   }
}
