/*
 * Holds one immutable stored Mastodon account and compares it by value across all nineteen fields.
 * equals and hashCode agree because both treat the emoji array by its elements. As a result, two
 * accounts built from separate reads of the same row compare equal and hash alike, so either can
 * stand for the other in sets and maps.
 */
package app.mastodon;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Objects;

/**
 * One row of mastodon_accounts. Equality covers every field (the emojis by content).
 */
public final class MastodonAccount {
   public final String id;
   public final String username;
   public final String acct;
   public final String url;
   public final String displayName;
   public final String note;
   public final String avatarStatic;
   public final String headerStatic;
   public final boolean locked;
   public final boolean discoverable;
   public final OffsetDateTime createdAt;
   public final OffsetDateTime lastStatusAt;
   public final int statusesCount;
   public final int followersCount;
   public final int followingCount;
   /**
    * These three are boxed, unlike the primitive counts and flags, so each can be null; equals and
    * hashCode pass them through Objects, which handles null.
    */
   public final Long moved;
   public final Boolean bot;
   public final Boolean suspended;
   /**
    * The constructor stores the array as passed, without a copy, so a caller that later changes
    * its elements also changes this account's equality and hash.
    */
   public final Emoji[] emojis;

   public MastodonAccount(String id, String username, String acct, String url, String displayName, String note, String avatarStatic, String headerStatic, boolean locked, boolean discoverable, OffsetDateTime createdAt, OffsetDateTime lastStatusAt, int statusesCount, int followersCount, int followingCount, Long moved, Boolean bot, Boolean suspended, Emoji[] emojis) {
      this.id = id;
      this.username = username;
      this.acct = acct;
      this.url = url;
      this.displayName = displayName;
      this.note = note;
      this.avatarStatic = avatarStatic;
      this.headerStatic = headerStatic;
      this.locked = locked;
      this.discoverable = discoverable;
      this.createdAt = createdAt;
      this.lastStatusAt = lastStatusAt;
      this.statusesCount = statusesCount;
      this.followersCount = followersCount;
      this.followingCount = followingCount;
      this.moved = moved;
      this.bot = bot;
      this.suspended = suspended;
      this.emojis = emojis;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof MastodonAccount)) return false;
      MastodonAccount that = (MastodonAccount) other;
      // Identity and type are checked first. The emoji arrays go through Arrays.equals, which is
      // true for two nulls or for equal lengths with pairwise equal elements. Objects.equals would
      // compare the arrays by identity instead, so two equal arrays read separately would fail.
      return Objects.equals(id, that.id) && Objects.equals(username, that.username) && Objects.equals(acct, that.acct)
            && Objects.equals(url, that.url) && Objects.equals(displayName, that.displayName)
            && Objects.equals(note, that.note) && Objects.equals(avatarStatic, that.avatarStatic)
            && Objects.equals(headerStatic, that.headerStatic) && locked == that.locked
            && discoverable == that.discoverable && Objects.equals(createdAt, that.createdAt)
            && Objects.equals(lastStatusAt, that.lastStatusAt) && statusesCount == that.statusesCount
            && followersCount == that.followersCount && followingCount == that.followingCount
            && Objects.equals(moved, that.moved) && Objects.equals(bot, that.bot)
            && Objects.equals(suspended, that.suspended) && Arrays.equals(emojis, that.emojis);
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode folds the emoji elements into one int, giving 0 for a null array, which
      // keeps the hash in step with the element-based equals; passing the raw array would hash its
      // identity.
      return Objects.hash(id, username, acct, url, displayName, note, avatarStatic, headerStatic, locked, discoverable,
            createdAt, lastStatusAt, statusesCount, followersCount, followingCount, moved, bot, suspended,
            Arrays.hashCode(emojis));
   }
}
