/*
 * Checks that equality of a composed status and of a podcast episode goes by content. Two
 * separately built copies of the same status must be equal with equal hash codes, and changed text
 * must make them unequal. An episode that differs only in its saved progress must also be unequal.
 */
package app.mastodon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.time.OffsetDateTime;
import java.util.Collections;
import org.junit.Test;
import podcast.PodcastEpisode;

/** The DiffUtil callbacks compare whole items with equals: a row read again must be equal, a changed one must not. */
public class EntityEqualityTest {
    private static final OffsetDateTime AT = OffsetDateTime.parse("2024-05-06T10:00:00Z");

    // Each read from the database builds new arrays, so equality must compare them by content.
    private static StatusComposed composed(String content) {
        // Every call builds fresh arrays for the poll, status, account and tag, so two calls give
        // distinct arrays with the same content.
        MastodonPoll poll = new MastodonPoll("p", null, false, false, 3, null, null,
                new PollEntry[] {new PollEntry("a", 3)}, new Emoji[0]);
        MastodonStatus status = new MastodonStatus("9", "uri", AT, "90", content, "public", false, "",
                new Mention[] {new Mention("1", "u", "u", "url")}, new Emoji[0], 1, 2, 3, null, null, null, null, poll, null, "de", null);
        MastodonAccount account = new MastodonAccount("90", "lfdi", "lfdi", "url", "LfDI", "", "a", "h", false, true,
                AT, AT, 10, 20, 30, null, false, null, new Emoji[0]);
        MastodonStatusTag tag = new MastodonStatusTag("9", "datenschutz", "url", new History[] {new History("1", "2", "3")});
        return new StatusComposed(status, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.singletonList(tag), new AccountComposed(account, Collections.emptyList()), null);
    }

    @Test
    public void statusReadAgainIsEqualAndChangedContentIsNot() {
        // Separate calls build separate objects, so this passes only if equals compares fields and
        // arrays by content rather than by identity.
        assertEquals(composed("Hallo"), composed("Hallo"));
        // Equal objects must also hash alike, or hash-based lookups would treat the two reads as
        // different.
        assertEquals(composed("Hallo").hashCode(), composed("Hallo").hashCode());
        assertNotEquals(composed("Hallo"), composed("Hallo!"));
    }

    @Test
    public void podcastEpisodeProgressCountsForEquality() {
        PodcastEpisode episode = new PodcastEpisode(7, "t", AT, "i", "d", "l", "f.mp3", "audio/mpeg", "a", "12:34", 0L, 60000L);
        assertEquals(episode, episode.copy(7, "t", AT, "i", "d", "l", "f.mp3", "audio/mpeg", "a", "12:34", 0L, 60000L));
        // Only the progress argument changes, from 0 to 5000, so an episode whose position moved
        // must count as changed.
        assertNotEquals(episode, episode.copy(7, "t", AT, "i", "d", "l", "f.mp3", "audio/mpeg", "a", "12:34", 5000L, 60000L));
    }
}
