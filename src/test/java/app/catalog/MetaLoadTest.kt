package app.catalog

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.autoplay.StreamsViewModel
import app.ui.detail.DetailViewModel
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.awaitUntil

/**
 * Which addons the detail and stream screens ask, in what order, and what a failed answer does: as the started
 * program's view models load a title's meta and a video's streams from addons served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class MetaLoadTest {

    /** The paths asked, in order; a path in [missing] answers 404, one in [failing] 500, one in [slow] after a wait. */
    private val asked = Collections.synchronizedList(mutableListOf<String>())
    private val missing = Collections.synchronizedSet(mutableSetOf<String>())
    private val failing = setOf("/f/stream/movie/tt1.json")
    private val slow = setOf("/s/stream/movie/tt1.json")
    private val answers = mapOf(
        "/p/meta/series/tt7.json" to """{"meta":{"id":"tt7","type":"series","name":"Other"}}""",
        "/m/meta/series/tt7.json" to """{"meta":{"id":"tt7","type":"series","name":"Seven M"}}""",
        "/n/meta/series/tt7.json" to """{"meta":{"id":"tt7","type":"series","name":"Seven"}}""",
        "/s/stream/movie/tt1.json" to """{"streams":[{"name":"S 720p","url":"http://127.0.0.1/s.mkv"}]}""",
        "/q/stream/movie/tt1.json" to """{"streams":[{"name":"Q 1080p","url":"http://127.0.0.1/q.mkv"}]}""",
    )
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val manifest = Regex("/(\\w)/manifest.json").matchEntire(path)?.groupValues?.get(1)?.let { name ->
                val prefixes = if (name == "p") """["kitsu:"]""" else "[]"
                val resource = if (name in "mnp") "meta" else "stream"
                """{"id":"org.$name","name":"$name","version":"1","types":["series","movie"],"idPrefixes":$prefixes,"resources":["$resource"],"catalogs":[]}"""
            }
            if (manifest == null) asked += path
            if (path in slow) Thread.sleep(400)
            val body = (manifest ?: answers[path])?.takeUnless { path in missing || path in failing }?.toByteArray()
            exchange.sendResponseHeaders(if (body != null) 200 else if (path in failing) 500 else 404, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        executor = Executors.newCachedThreadPool()
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private fun start(launch: Intent, vararg addons: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().also { activity ->
            runBlocking { addons.forEach { activity.addonRepository.install("$base/$it/manifest.json") } }
        }

    /** An addon whose id prefixes don't name the id is not asked; one that lacks the title passes it to the next. */
    @Test
    fun theMetaComesFromTheFirstAddonForTheIdThatHasIt() {
        missing += "/m/meta/series/tt7.json"
        val activity = start(Intent().putExtra("itemId", "tt7").putExtra("itemType", "series"), "p", "m", "n")
        val detail = ViewModelProvider(activity)[DetailViewModel::class.java]
        awaitUntil { !detail.uiState.value.isLoading }
        assertEquals("Seven", detail.uiState.value.meta?.name)
        assertEquals(listOf("/m/meta/series/tt7.json", "/n/meta/series/tt7.json"), asked)
    }

    /** A title no addon has shows an error; retry asks the addons again rather than reusing the failed load. */
    @Test
    fun aFailedLoadShowsItsErrorAndRetryAsksTheAddonsAgain() {
        missing += "/n/meta/series/tt7.json"
        val activity = start(Intent().putExtra("itemId", "tt7").putExtra("itemType", "series"), "n")
        val detail = ViewModelProvider(activity)[DetailViewModel::class.java]
        awaitUntil { !detail.uiState.value.isLoading }
        assertNotNull(detail.uiState.value.error)
        assertNull(detail.uiState.value.meta)

        missing.clear()
        detail.retry()
        awaitUntil { detail.uiState.value.meta != null }
        assertEquals("Seven", detail.uiState.value.meta?.name)
        assertNull(detail.uiState.value.error)
        assertEquals(listOf("/n/meta/series/tt7.json", "/n/meta/series/tt7.json"), asked)
    }

    /** When no addon's id prefixes name the id, a meta addon that serves the type is asked instead. */
    @Test
    fun anIdNoAddonPrefixNamesFallsBackToAMetaAddonForTheType() {
        val activity = start(Intent().putExtra("itemId", "tt7").putExtra("itemType", "series"), "p")
        val detail = ViewModelProvider(activity)[DetailViewModel::class.java]
        awaitUntil { !detail.uiState.value.isLoading }
        assertEquals("Other", detail.uiState.value.meta?.name)
        assertNull(detail.uiState.value.error)
        assertEquals(listOf("/p/meta/series/tt7.json"), asked)
    }

    /** Streams keep the addons' order whenever each answers, a failed addon is left out, and all failing is an error. */
    @Test
    fun streamsFollowTheAddonOrderAndOnlyAllFailingIsAnError() {
        val launch = Intent().putExtra("videoId", "tt1").putExtra("contentType", "movie")
        val activity = start(launch, "s", "f", "q")
        val streams = ViewModelProvider(activity)[StreamsViewModel::class.java]
        awaitUntil { !streams.uiState.value.isLoading && streams.uiState.value.loadingAddons.isEmpty() && streams.uiState.value.streams.size == 2 }
        assertEquals(listOf("S 720p", "Q 1080p"), streams.uiState.value.streams.map { it.name })
        assertNull(streams.uiState.value.errorMessage)

        runBlocking { listOf("s", "q").forEach { activity.addonRepository.remove("$base/$it") } }
        val failed = ViewModelProvider(start(launch))[StreamsViewModel::class.java]
        awaitUntil { !failed.uiState.value.isLoading }
        assertEquals(emptyList<Any>(), failed.uiState.value.streams)
        assertNotNull(failed.uiState.value.errorMessage)
    }
}
