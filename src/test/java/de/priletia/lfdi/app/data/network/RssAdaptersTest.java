/*
 * Parses small RSS documents with the TikXml adapters for the news and podcast feed types and
 * checks each mapped field. One TikXml instance, built with exceptionOnUnreadXml(false), serves
 * every test, so elements the types do not map, such as generator, are skipped instead of failing
 * the read. read() writes the string into an okio Buffer as UTF-8 and hands it to TikXml with the
 * target class. Each document has a full first item and a sparse second item, so both filled and
 * absent fields are checked.
 */
package de.priletia.lfdi.app.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tickaroo.tikxml.TikXml;
import de.priletia.lfdi.app.data.network.news.entities.NewsNetworkFeed;
import de.priletia.lfdi.app.data.network.news.entities.NewsNetworkItem;
import de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkFeed;
import de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkItem;
import java.io.IOException;
import okio.Buffer;
import org.junit.Test;

/** The generated TikXml adapters against small RSS documents, read the way the news and podcast services read them. */
public class RssAdaptersTest {
    /**
     * With exceptionOnUnreadXml left at its default, TikXml raises an error on any tag the target
     * type does not map.
     */
    private final TikXml xml = new TikXml.Builder().exceptionOnUnreadXml(false).build();

    private <T> T read(String doc, Class<T> type) throws IOException {
        // The Buffer serves as the source, so the document is read from memory with no file or
        // network.
        return xml.read(new Buffer().writeUtf8(doc), type);
    }

    @Test
    public void newsFeedItemsAndCategories() throws IOException {
        // The first item fills every mapped field, including CDATA text and the namespaced
        // dc:creator. The second item has only a title and one category.
        NewsNetworkFeed feed = read("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel>\n"
                + "  <title>Feed</title><language>de-DE</language><generator>x</generator>\n"
                + "  <item><title>Erstes</title><link>https://news.example/1</link><dc:creator><![CDATA[Anna]]></dc:creator>\n"
                + "    <pubDate>Mon, 06 May 2024 10:00:00 +0000</pubDate>\n"
                + "    <category><![CDATA[Datenschutz]]></category><category>Recht</category>\n"
                + "    <guid isPermaLink=\"false\">https://news.example/?p=12</guid><description>Kurz</description>\n"
                + "    <og_description>Og</og_description><image_link>https://news.example/a.png</image_link><image_alt>Alt</image_alt></item>\n"
                + "  <item><title>Zweites</title><category>Informationsfreiheit</category></item>\n"
                + "</channel></rss>", NewsNetworkFeed.class);

        assertEquals("Feed", feed.title);
        assertEquals("de-DE", feed.language);
        assertEquals(2, feed.items.size());
        NewsNetworkItem first = feed.items.get(0);
        assertEquals("Erstes", first.title);
        assertEquals("https://news.example/1", first.link);
        // CDATA content comes back without its markers.
        assertEquals("Anna", first.creator);
        // pubDate is kept as the raw string; it is not parsed into a date here.
        assertEquals("Mon, 06 May 2024 10:00:00 +0000", first.pubDate);
        // Each category element becomes its own entry, holding its text, in document order.
        assertEquals(2, first.categories.size());
        assertEquals("Datenschutz", first.categories.get(0).text);
        assertEquals("Recht", first.categories.get(1).text);
        // guid keeps its text content, and its isPermaLink attribute does not end up in the value.
        assertEquals("https://news.example/?p=12", first.guid);
        assertEquals("Og", first.ogDescription);
        assertEquals("https://news.example/a.png", first.imageLink);
        assertEquals("Alt", first.imageAlt);
        NewsNetworkItem second = feed.items.get(1);
        assertEquals("Informationsfreiheit", second.categories.get(0).text);
        // An absent element leaves its field null, not empty.
        assertNull(second.imageLink);
    }

    @Test
    public void podcastFeedItemsAndEnclosure() throws IOException {
        // The channel image url, itunes:author and the owner's nested name and email map onto flat
        // feed fields. The first enclosure is self-closing and the second has an explicit end tag.
        PodcastNetworkFeed feed = read("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel>\n"
                + "  <title>Podcast</title><image><url>https://pod.example/logo.png</url></image>\n"
                + "  <itunes:author>Amt</itunes:author><itunes:owner><itunes:name>Owner</itunes:name><itunes:email>o@pod.example</itunes:email></itunes:owner>\n"
                + "  <item><title>Folge 1</title><dc:creator>Ben</dc:creator><pubDate>Tue, 07 May 2024 08:30:00 +0200</pubDate>\n"
                + "    <guid>https://pod.example/?p=7</guid><itunes:duration>12:34</itunes:duration>\n"
                + "    <enclosure url=\"https://pod.example/f1.mp3\" length=\"12345\" type=\"audio/mpeg\"/></item>\n"
                + "  <item><title>Folge 2</title><enclosure url=\"https://pod.example/f2.mp3\" length=\"1\" type=\"audio/mpeg\"></enclosure></item>\n"
                + "</channel></rss>", PodcastNetworkFeed.class);

        assertEquals("Podcast", feed.title);
        assertEquals("https://pod.example/logo.png", feed.imageUrl);
        assertEquals("Amt", feed.author);
        assertEquals("Owner", feed.ownerName);
        assertEquals("o@pod.example", feed.ownerEmail);
        assertEquals(2, feed.items.size());
        PodcastNetworkItem first = feed.items.get(0);
        assertEquals("Folge 1", first.title);
        // On podcast items, dc:creator maps to author.
        assertEquals("Ben", first.author);
        assertEquals("Tue, 07 May 2024 08:30:00 +0200", first.pubDate);
        assertEquals("https://pod.example/?p=7", first.guid);
        assertEquals("12:34", first.duration);
        assertEquals("https://pod.example/f1.mp3", first.fileUrl);
        // The enclosure's length attribute is kept as a string, not a number.
        assertEquals("12345", first.fileLength);
        assertEquals("audio/mpeg", first.fileType);
        // The explicitly closed enclosure gives its url just like the self-closing one.
        assertEquals("https://pod.example/f2.mp3", feed.items.get(1).fileUrl);
    }
}
