/*
 * Checks that home loads a catalog that failed earlier once the activity is stopped and started
 * again while continue-watching has items. The local server's catalog answers 503 until catalogUp
 * is set. The test installs the addon and waits for home to finish loading with no rows. It then
 * saves a watch progress, turns the catalog on, cycles the activity through stop and start, and
 * waits for the catalog's row.
 */
package app.sync

import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sysalin.tv.domain.model.WatchProgress
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.serve
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.awaitUntil

/**
 * The startup sync that the activity runs each time the app comes to the foreground: home refreshes when it ends
 * while its continue-watching row has items (IndexedLambda kind 3).
 */
@RunWith(RobolectricTestRunner::class)
class StartupSyncRefreshTest {

    @Volatile private var catalogUp = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        createContext("/a/catalog/movie/top.json") { exchange ->
            val body = """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""".toByteArray()
            // While the catalog is off it answers 503 with no body (length -1), so home's first
            // load gets no row.
            if (!catalogUp) { exchange.sendResponseHeaders(503, -1); exchange.close(); return@createContext }
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun aCatalogThatFailedLoadsOnceTheNextStartupSyncEndsWithSomethingToContinue() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        fun rows() = home.uiState.value.catalogRows.map { it.catalogId }
        awaitUntil { home.uiState.value.addonCount == 1 && !home.uiState.value.isLoading }
        // Home has finished loading with one addon but shows no rows, because the catalog failed.
        assertEquals(emptyList<String>(), rows())
        runBlocking {
            // Saves progress for tt9 at 50_000 of 100_000. The wait below then holds until it
            // shows up among the continue-watching items.
            home.watchProgressRepository.saveProgress(WatchProgress("tt9", "movie", "Halfway", videoId = "tt9",
                position = 50_000, duration = 100_000, lastWatched = 1_000))
        }
        awaitUntil { home.uiState.value.continueWatchingItems.isNotEmpty() }

        // Set before the restart, so the refresh that follows the next startup sync finds the
        // catalog answering.
        catalogUp = true
        // Leaving and coming back starts a fresh startup sync (MainActivity.onStop/onStart).
        controller.pause().stop()
        controller.start().resume()
        awaitUntil { rows().isNotEmpty() }
        // Exactly one row is expected, the catalog with id top.
        assertEquals(listOf("top"), rows())
    }
}
