package app.ui.detail

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.composeRoots
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serve
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A home card opens its title's detail page (meta from the addon); its Play opens the stream screen, which asks the
 * addon for the first episode's streams and lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeCardToStreamsTest {

    private val asked = Collections.synchronizedList(mutableListOf<String>())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["series"],"resources":["catalog","meta","stream"],"catalogs":[{"type":"series","id":"top","name":"Top"}]}""")
        serve("/a/catalog/series/top.json", """{"metas":[{"id":"tt7","type":"series","name":"Seven"}]}""")
        serve("/a/meta/series/tt7.json", """{"meta":{"id":"tt7","type":"series","name":"Seven","videos":[
            {"id":"tt7:1:2","title":"One-two","season":1,"episode":2},{"id":"tt7:1:1","title":"One-one","season":1,"episode":1}]}}""")
        createContext("/a/stream/") { exchange ->
            asked += exchange.requestURI.path
            val body = """{"streams":[{"name":"A 1080p","url":"http://127.0.0.1/one.mkv"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        signOut(activity)
        server.stop(0)
    }

    @Test
    fun aHomeCardOpensItsDetailPageWhosePlayListsTheFirstEpisodesStreams() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        awaitUntil {
            composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            semanticsNodes(activity).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Seven") }
        }
        semanticsNodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Seven") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("detail/") == true }
        awaitUntil { shows(activity, "One-one") }
        clickText(activity, "Play")
        awaitRoute(activity) { it?.startsWith("stream/") == true }
        awaitUntil { shows(activity, "A 1080p") }
        assertEquals("tt7:1:1", activity.navController!!.currentBackStackEntry!!.arguments?.getString("videoId"))
        assertEquals(listOf("/a/stream/series/tt7:1:1.json"), asked)
        assertTrue("the stream screen lists the stream", semanticsNodes(activity).any { it.shows("A 1080p") })
    }
}
