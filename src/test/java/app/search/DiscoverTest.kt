package app.search

import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitUntil
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The discover page's paging, on the view model the started program builds (its filters: SearchTest). */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {

    // Each catalog answers two items named after the request's path (its extras included).
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/d/") { exchange ->
            val path = exchange.requestURI.path
            val body = if (path.endsWith("manifest.json")) {
                """{"id":"org.d","name":"D","version":"1","resources":["catalog"],"catalogs":[
                {"type":"movie","id":"top","name":"Top","extra":[{"name":"genre","options":["Drama","Comedy"]},{"name":"skip"}]},
                {"type":"movie","id":"find","extra":[{"name":"search","isRequired":true}]},
                {"type":"series","id":"shows","name":"Shows"}]}"""
            } else {
                val page = path.substringAfter("/catalog/").removeSuffix(".json")
                """{"metas":[{"id":"$page#1","type":"movie","name":"x"},{"id":"$page#2","type":"movie","name":"y"}]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun startedDiscover(): SearchViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/d/manifest.json") }
        // The chosen catalog is stored and wins at the next start, so the test chooses its own.
        return ViewModelProvider(activity)[SearchViewModel::class.java].also { discover ->
            awaitUntil { discover.uiState.value.discoverCatalogs.isNotEmpty() }
            discover.onEvent(SelectDiscoverCatalog("org.d_movie_top"))
            awaitUntil { discover.shown() == listOf("movie/top#1", "movie/top#2") }
        }
    }

    private fun SearchViewModel.shown() = uiState.value.discoverResults.map { it.id }

    /** More results ask the selected catalog for its next page (skip by the page size) and add it after the shown ones. */
    @Test
    fun showMoreAsksForTheNextPageAndAppendsIt() {
        val discover = startedDiscover()
        discover.onEvent(ShowMoreResults)
        awaitUntil { discover.uiState.value.discoverPage == 2 }
        assertEquals(listOf("movie/top#1", "movie/top#2", "movie/top/skip=100#1", "movie/top/skip=100#2"), discover.shown())
    }
}
