/*
 * Serves an addon whose manifest lists three catalogs, but only two have a catalog file on the
 * server. The test installs the addon, then reads two view models taken from the same activity:
 * the home screen's rows and the catalog order page's collections. After a move on the order page,
 * it waits for the home rows to follow.
 */
package app.home

import androidx.lifecycle.ViewModelProvider
import app.addons.ui.HomeCatalogViewModel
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

/** A move on the catalog order page moves the home row; a catalog that fails to load leaves no row. */
@RunWith(RobolectricTestRunner::class)
class HomeCatalogOrderTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The "gone" catalog has no context on this server, so loading it fails.
        serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"},{"type":"series","id":"new","name":"New"},{"type":"movie","id":"gone","name":"Gone"}]}""")
        serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        serve("/a/catalog/series/new.json", """{"metas":[{"id":"tt3","type":"series","name":"Three"}]}""")
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun movingACatalogDownOnTheOrderPageMovesItsHomeRowAndAFailedCatalogShowsNoRow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The install result is not asserted; the waits below show whether it took effect.
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        val order = ViewModelProvider(activity)[HomeCatalogViewModel::class.java]
        // Home rows are compared by catalog id only.
        fun rows() = home.uiState.value.catalogRows.map { it.catalogId }
        // Waits until both view models have caught up. The order page lists all three catalogs,
        // the failed one included, while home shows only the two that loaded.
        awaitUntil { rows() == listOf("top", "new") && order.uiState.value.collections.size == 3 }
        assertEquals(listOf("top", "new"), rows())

        // Moves the first listed collection one place down, which leaves home showing new before
        // top.
        order.moveCollection(1, order.uiState.value.collections.first().key)
        awaitUntil { rows() == listOf("new", "top") }
        assertEquals(listOf("new", "top"), rows())
    }
}
