package app.json;

import static org.junit.Assert.assertEquals;

import app.mastodon.History;
import app.mastodon.Mention;
import app.mastodon.PollEntry;
import com.google.gson.Gson;
import org.junit.Test;

/** What a formatter writes into a JSON column reads back (as the converters read it, with Gson) into an equal value. */
public class JsonFormattersTest {
    private <T> void roundTrip(Object formatter, T value, Class<T> type) {
        String json = (String) ((kotlin.jvm.functions.Function1) formatter).invoke(value);
        assertEquals(value, new Gson().fromJson(json, type));
    }

    @Test
    public void mentionPollEntryAndHistoryRoundTrip() {
        roundTrip(ArticleJsonFormatter.INSTANCE, new Mention("1", "anna", "anna@social.example", "https://social.example/@anna"), Mention.class);
        roundTrip(BannerJsonFormatter.INSTANCE, new PollEntry("Ja, \"gern\"", 42), PollEntry.class);
        roundTrip(FeedJsonFormatter.INSTANCE, new History("1714953600", "3", "2"), History.class);
    }
}
