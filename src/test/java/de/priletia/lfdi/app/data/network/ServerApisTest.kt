/*
 * Checks each server API against a MockWebServer. setUp starts the server and replaces
 * HttpClients.client with StandInServer.redirectingClient, so requests reach the local port and
 * carry their intended host in a header. Each test enqueues a response with serve(), calls the
 * API, then uses requested() to check the host header and path, in the same order as the calls.
 * success() casts to ApiResult.Success and fails with a ClassCastException on an Error. Error
 * cases serve a failing status code, an empty body, a truncated document or the wrong format.
 */
package de.priletia.lfdi.app.data.network

import app.mapper.copyList
import app.mapper.toNewsEntities
import app.network.legal.LegalApi
import app.network.mastodon.MastodonApi
import app.podcast.PodcastApi
import carousel.CarouselDataApi
import de.priletia.lfdi.stubs.StandInServer
import httpclient.HttpClients
import kotlinx.coroutines.runBlocking
import news.NewsApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each server API, built by its own factory over the set client (HttpClients.client, which sends every
 * request to the MockWebServer here), parses what is served into ApiResult.Success, and a server error
 * or an unparsable body into ApiResult.Error.
 */
@RunWith(RobolectricTestRunner::class)
class ServerApisTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Set after start(), because the port is only known once the server runs.
        HttpClients.client = StandInServer.redirectingClient(server.port)
    }

    @After
    fun tearDown() {
        // Cleared so the next test installs a client for its own server port.
        HttpClients.client = null
        server.shutdown()
    }

    private fun serve(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * takeRequest blocks until a request arrives and returns the oldest one not yet taken, so it
     * must follow the call it checks.
     */
    private fun requested(host: String, path: String) = server.takeRequest().let {
        assertEquals(host, it.getHeader(StandInServer.ORIGINAL_HOST))
        assertEquals(path, it.path)
    }

    private fun <T> success(result: ApiResult<T>): T = (result as ApiResult.Success<T>).data

    /**
     * Declares both the dc and itunes namespaces, so one wrapper serves both the news feed and the
     * podcast feed.
     */
    private fun rss(items: String) = """<?xml version="1.0" encoding="UTF-8"?><rss xmlns:dc="http://purl.org/dc/elements/1.1/"
        xmlns:itunes="http://www.itunes.com/dtds/podcast-1.0.dtd"><channel><title>T</title>$items</channel></rss>"""

    @Test
    fun newsFeeds() = runBlocking {
        serve(rss("""<item><title>Bericht</title><link>https://www.feeds.example/b/</link><pubDate>Tue, 05 Mar 2024 10:15:00 +0100</pubDate>
            <category><![CDATA[Datenschutz]]></category><guid>https://www.feeds.example/?p=4711</guid><description>Text</description></item>"""))
        val feed = success(NewsApi().getDatenschutzFeed())
        requested("www.feeds.example", "/category/datenschutz/feed/")
        // The entity id 4711 is the number from the guid's p parameter.
        val news = feed.toNewsEntities().single()
        assertEquals(listOf(4711L, "Bericht", listOf("Datenschutz"), "Datenschutz"), listOf(news.id, news.title, news.categories, news.type))
        // The 500 response becomes ApiResult.Error, but the request still went to the
        // informationsfreiheit path.
        serve("boom", 500)
        assertTrue(NewsApi().getInformationsfreiheitFeed() is ApiResult.Error)
        requested("www.feeds.example", "/category/informationsfreiheit/feed/")
    }

    @Test
    fun carouselPage() = runBlocking {
        serve("""<main><article id="post-5101" class="post"><div style="background-image: url(https://p.example/a.jpg);"></div>
            <h3 class="entry-title"><a href="https://p.example/a/">Safer Internet Day</a></h3><span class="updated">06.02.2024</span></article></main>""")
        // copyList yields one item: id 5101 from the article's post- id, the image from the
        // background-image url in its style, and the link and headline from the entry-title
        // anchor. The text stays empty for this article.
        val item = success(CarouselDataApi().retrieveData()).copyList().single()
        requested("www.news-portal.example", "/")
        assertEquals(listOf(5101, "https://p.example/a.jpg", "https://p.example/a/", "Safer Internet Day", ""),
            listOf(item.id, item.imageUrl, item.link, item.headline, item.text))
        // An empty body with status 503 also yields Error.
        serve("", 503)
        assertTrue(CarouselDataApi().retrieveData() is ApiResult.Error)
    }

    @Test
    fun podcastFeed() = runBlocking {
        serve(rss("""<item><title>Folge 1</title><guid>https://www.feed-source.example/?p=3301</guid><pubDate>Thu, 01 Feb 2024 08:00:00 +0100</pubDate>
            <itunes:duration>00:01</itunes:duration><enclosure url="https://www.feed-source.example/e1.wav" length="8044" type="audio/wav"/></item>"""))
        val item = success(PodcastApi().getPodcastFeed()).items.single()
        requested("www.feed-source.example", "/feed/podcast/")
        assertEquals("Folge 1", item.title)
        // contentIdRegex pulls the number out of the guid, here 3301.
        assertEquals(3301, contentIdRegex.find(item.guid)!!.value.toInt())
        // pubDateFormat parses the RSS date, applying its +0100 offset, into epoch milliseconds.
        assertEquals(1706770800000L, pubDateFormat.parse(item.pubDate)!!.time)
        // A document cut off mid-element counts as a parse failure and is reported as Error rather
        // than thrown.
        serve("<rss><channel><item><title>Folge")
        assertTrue(PodcastApi().getPodcastFeed() is ApiResult.Error)
    }

    @Test
    fun legalTexts() = runBlocking {
        serve("""<?xml version="1.0"?><dict><key>legal</key><string><![CDATA[<h1>Impressum</h1>]]></string>
            <key>dataprotection</key><string>Datenschutz</string></dict>""")
        // The dict of alternating key and string elements becomes a map, and CDATA keeps the HTML
        // unescaped.
        val dict = success(LegalApi().getLegalData())
        requested("www.privacy-office.example", "/app/legal.xml")
        assertEquals(mapOf("legal" to "<h1>Impressum</h1>", "dataprotection" to "Datenschutz"), dict.entries)
        serve("", 500)
        assertTrue(LegalApi().getLegalData() is ApiResult.Error)
    }

    @Test
    fun mastodon() = runBlocking {
        val api = MastodonApi()
        val status = """{"id":"1003","content":"<p>Ja</p>","in_reply_to_id":"1002","account":{"id":"90","acct":"lfdi"},"tags":[]}"""
        serve("[$status]")
        // The call sends max_id=1005 and exclude_replies=false; the null argument adds no query
        // parameter.
        val page = success(api.getPostsByAccount("90", "1005", null, true))
        requested("mastodon.example", "/api/v1/accounts/90/statuses?exclude_replies=false&max_id=1005")
        assertEquals(listOf("1003", "1002", "90"), page.single().let { listOf(it.id, it.inReplyToId, it.account.id) })
        serve(status)
        assertEquals("<p>Ja</p>", success(api.getPost("1003")).content)
        requested("mastodon.example", "/api/v1/statuses/1003")
        // The ancestor is the same status JSON with 1003 replaced by 1001, so only its id changes.
        serve("""{"ancestors":[${status.replace("1003", "1001")}],"descendants":[]}""")
        val context = success(api.getContextForPost("1003"))
        requested("mastodon.example", "/api/v1/statuses/1003/context")
        assertEquals(listOf("1001"), context.ancestors.map { it.id })
        assertTrue(context.descendants.isEmpty())
        // A 404 with a JSON error body is an Error, and so is a 200 response whose body is HTML
        // instead of JSON.
        serve("{\"error\":\"Record not found\"}", 404)
        assertTrue(api.getPost("1") is ApiResult.Error)
        serve("<html>not json</html>")
        assertTrue(api.getContextForPost("1") is ApiResult.Error)
    }
}
