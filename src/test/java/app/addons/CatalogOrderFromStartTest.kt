/*
 * Serves one addon with two catalogs, each with one title, and installs it in a signed-in start
 * from ServedStart, which owns the server and the activity field. It waits for home to load both
 * rows, then navigates to catalog_order. There it checks the drawn rows, taps the disable toggle,
 * and follows the result into the layout preferences and home's rows.
 */
package app.addons

import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The catalog order page from the start draws its rows through the first commit's ComposeLambdaHost kind 17: a
 * catalog's name and type, and its toggle, which disables the catalog on home (the notice shows, home drops its row).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class CatalogOrderFromStartTest : ServedStart() {

    init {
        // Two catalogs of different types give two home rows and two order rows, so a toggle can
        // be checked against the row that stays.
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"},{"type":"series","id":"new","name":"New"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        server.serve("/a/catalog/series/new.json", """{"metas":[{"id":"tt3","type":"series","name":"Three"}]}""")
    }

    @Test
    fun theToggleOfARowDisablesItsCatalogOnHome() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        // Home must show both rows before the order page opens, otherwise the drop of one row
        // later could not be told apart from a row that never loaded.
        awaitUntil { home.uiState.value.catalogRows.size == 2 }
        activity.navController!!.navigate("catalog_order")
        awaitRoute(activity) { it == "catalog_order" }
        // The row label joins the catalog name and its type, so "Top" of type "movie" shows as
        // "Top - Movie". settleDrawn runs on each try so the composition catches up between
        // checks.
        awaitUntil { settleDrawn(activity.window.decorView, 1); shows(activity, "Top - Movie") }
        assertTrue(shows(activity, "New - Series"))

        // Only the first matching disable toggle is tapped; the stored key below shows it belongs
        // to Top.
        clickText(activity, activity.getString(R.string.catalog_order_disable))
        // The same check serves both the wait and the final assertion, settling the drawing each
        // time.
        val disabled = { settleDrawn(activity.window.decorView, 1); shows(activity, activity.getString(R.string.catalog_order_disabled_on_home)) }
        awaitUntil(disabled)
        assertTrue(disabled())
        assertTrue(shows(activity, activity.getString(R.string.catalog_order_enable)))
        // The stored key is made of the addon id, the type and the catalog id.
        assertEquals(setOf("org.a_movie_top"), runBlocking { activity.layoutPreferenceDataStore.disabledCatalogKeys.first() })
        // Home drops the disabled Top row and keeps only new.
        awaitUntil { home.uiState.value.catalogRows.map { it.catalogId } == listOf("new") }
        assertEquals(listOf("new"), home.uiState.value.catalogRows.map { it.catalogId })
    }
}
