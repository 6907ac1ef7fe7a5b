package app.addons

import androidx.lifecycle.ViewModelProvider
import app.addons.ui.HomeCatalogViewModel
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.serve
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.useCustomServer

/** The catalog-order route's list: the home catalogs in stored order, moved one place up or down and stored. */
@RunWith(RobolectricTestRunner::class)
class CatalogOrderTest {

    // The addon, and the backend (a custom server here) that a move's settings push goes to.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/o/manifest.json", """{"id":"org.o","name":"O","version":"1","resources":["catalog"],"catalogs":[
            {"type":"movie","id":"top"},{"type":"movie","id":"new"},{"type":"series","id":"old"},
            {"type":"movie","id":"find","extra":[{"name":"search","isRequired":true}]}]}""")
        serve("/rest/", "null")
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    @Test
    fun aMoveStoresTheNewOrderAndAMovePastEitherEndDoesNothing() {
        useCustomServer(base)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { activity.addonRepository.install("$base/o/manifest.json") }
        val order = ViewModelProvider(activity)[HomeCatalogViewModel::class.java]
        fun keys() = order.uiState.value.collections.map { it.key }
        // The catalogs home shows as rows (not the search-only one), in addon order while nothing is stored.
        awaitUntil { keys().size == 3 }
        assertEquals(listOf("org.o_movie_top", "org.o_movie_new", "org.o_series_old"), keys())
        val items = order.uiState.value.collections
        assertEquals(listOf(false, true, true) to listOf(true, true, false), items.map { it.showMoveUp } to items.map { it.showMoveDown })

        order.moveCollection(-1, "org.o_movie_top")
        order.moveCollection(1, "org.o_series_old")
        order.moveCollection(1, "org.o_movie_top")
        awaitUntil { keys().first() == "org.o_movie_new" }
        val expected = listOf("org.o_movie_new", "org.o_movie_top", "org.o_series_old")
        assertEquals(expected, keys())
        assertEquals(expected, runBlocking { activity.layoutPreferenceDataStore.catalogOrder.first() })
    }
}
