package app.autoplay

import app.nav.DetailRouteArgs
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.serve
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The stream screen from a detail page's Play: its addon tab narrows the list to that addon's streams, and a
 * picked stream opens the player route with the stream (its request headers too) and the episode under the names the player route declares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StreamPickTest {

    /**
     * Port 0 lets the system choose a free port; every addon URL is built from
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/a/manifest.json", """{"id":"org.a","name":"Alpha","version":"1","types":["series"],"resources":["meta","stream"],"catalogs":[]}""")
        serve("/b/manifest.json", """{"id":"org.b","name":"Beta","version":"1","types":["series"],"resources":["stream"],"catalogs":[]}""")
        // The episodes are out of order and a season 0 special comes first, so the Play choice of
        // tt7:1:1 can't come from list position.
        serve("/a/meta/series/tt7.json", """{"meta":{"id":"tt7","type":"series","name":"Seven","videos":[
            {"id":"tt7:0:1","title":"Special","season":0,"episode":1},{"id":"tt7:1:2","title":"One-two","season":1,"episode":2},
            {"id":"tt7:1:1","title":"One-one","season":1,"episode":1}]}}""")
        // The stream answers sit on directory paths, and the test relies on them answering the
        // request for tt7:1:1.
        serve("/a/stream/", """{"streams":[{"name":"Alpha 720p","url":"http://127.0.0.1/a.mkv"}]}""")
        // Beta's request proxy headers come out as the player's headers argument, in the form
        // {"User-Agent":"tv"}.
        serve("/b/stream/", """{"streams":[{"name":"Beta 1080p","url":"http://127.0.0.1/b.mkv","behaviorHints":{"proxyHeaders":{"request":{"User-Agent":"tv"}}}}]}""")
        start()
    }
    /**
     * The activity is kept in a field so that tearDown can sign it out even when the test fails
     * midway.
     */
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        signOut(activity)
        server.stop(0)
    }

    @Test
    fun anAddonTabNarrowsTheListAndAPickedStreamOpensThePlayerWithItsEpisode() {
        val activity = startSignedIn().get().also { activity = it }
        val base = "http://127.0.0.1:${server.address.port}"
        // The install order a then b decides the order of the tabs and streams.
        runBlocking { listOf("a", "b").forEach { activity.addonRepository.install("$base/$it/manifest.json") } }
        // Navigation waits for the home route; navigating before it is reached could be replaced
        // by the start-up navigation.
        awaitRoute(activity) { it == "home" }
        val navController = activity.navController!!
        navController.navigate(DetailRouteArgs.create("tt7", "series"))
        // The episode title only shows once the meta from Alpha has loaded, so Play is not pressed
        // too early.
        awaitUntil { shows(activity, "One-one") }
        clickText(activity, "Play")
        awaitRoute(activity) { it?.startsWith("stream/") == true }
        // Play takes the first episode of the first regular season, not the specials' season 0.
        assertEquals("tt7:1:1", navController.currentBackStackEntry!!.arguments?.getString("videoId"))
        // Both addons' streams must show before the tab filter is tested; otherwise the absence of
        // Alpha's stream proves nothing.
        awaitUntil { shows(activity, "Alpha 720p") && shows(activity, "Beta 1080p") }

        clickText(activity, "Beta")
        awaitUntil { !shows(activity, "Alpha 720p") }
        assertFalse("the Beta tab leaves out Alpha's streams", shows(activity, "Alpha 720p"))
        clickText(activity, "Beta 1080p")
        awaitRoute(activity) { it?.startsWith("player/") == true }
        assertTrue("the pick opens the player route", navController.currentBackStackEntry!!.destination.route!!.startsWith("player/"))

        val player = navController.currentBackStackEntry!!.arguments!!
        val expected = mapOf(
            "streamUrl" to "http://127.0.0.1/b.mkv", "title" to "Seven", "contentId" to "tt7", "contentType" to "series",
            "contentName" to "Seven", "videoId" to "tt7:1:1", "season" to "1", "episode" to "1", "episodeTitle" to "One-one",
            "headers" to """{"User-Agent":"tv"}""", "returnToDetailOnBack" to "true", "autoPlayNav" to "false", "startFromBeginning" to "false",
        )
        // Each expected key is read back from the arguments as a string, so a missing or wrongly
        // named argument appears as null in the failure message.
        assertEquals(expected, expected.mapValues { player.getString(it.key) })
    }
}
