package com.sysalin.tv

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search route as drawn: a query typed into its field asks the installed addon's search catalog (the query in
 * its "search" extra) and shows the results as a row titled with the catalog, addon and type; a result opens its
 * title from that addon, and the row's title opens the catalog's page over the search results. Coming back from a
 * result, focus is on it again and the field's cursor stands at the end of the kept query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SearchPageTest : ServedStart() {

    init {
        server.serve("/s/manifest.json", """{"id":"org.s","name":"S","version":"1","resources":["catalog"],
            "catalogs":[{"type":"movie","id":"find","name":"Find","extra":[{"name":"search","isRequired":true}]}]}""")
        // Answers one result named after the query it was asked for.
        server.createContext("/s/catalog/movie/find/") { exchange ->
            val query = exchange.requestURI.path.substringAfter("/find/search=").removeSuffix(".json")
            val body = """{"metas":[{"id":"tt5","type":"movie","name":"Found $query"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }
    private val base = "http://127.0.0.1:${server.address.port}/s"

    /** The screen lays out when it draws; the test has no frames drawn, so it lays the roots out itself. */
    private fun settleUntil(activity: MainActivity, done: () -> Boolean) {
        var rounds = 0
        while (rounds++ < 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            if (done()) return
        }
    }

    private fun poster(activity: MainActivity, name: String): SemanticsNode? =
        semanticsNodes(activity).singleOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(name) }

    @Test
    fun aTypedQueryShowsTheSearchCatalogsRowWhoseResultOpensItsTitleRegainsFocusOnReturnAndWhoseTitleOpensTheCatalog() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.addonRepository.install("$base/manifest.json") }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("search")
        awaitRoute(activity) { it == "search" }
        settleUntil(activity) { semanticsNodes(activity).any { SemanticsActions.SetText in it.config } }

        val field = semanticsNodes(activity).single { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("dune "))
        settleUntil(activity) { poster(activity, "Found dune") != null }
        val title = "Find \u2022 S \u2022 movie"
        assertEquals(true, shows(activity, title))

        poster(activity, "Found dune")!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        poster(activity, "Found dune")!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("detail") == true }
        val detail = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("tt5", "movie", base), listOf("itemId", "itemType", "addonBaseUrl").map { detail.getString(it) })

        settleDrawn(activity.window.decorView) // the search page leaves the screen (and the composition)
        activity.navController!!.popBackStack()
        awaitRoute(activity) { it == "search" }
        settleUntil(activity) { poster(activity, "Found dune")?.config?.getOrNull(SemanticsProperties.Focused) == true }
        assertEquals(true, poster(activity, "Found dune")!!.config.getOrNull(SemanticsProperties.Focused))
        // The field keeps the query with its cursor at the end, so typing goes on after it.
        val kept = semanticsNodes(activity).single { SemanticsActions.SetText in it.config }
        assertEquals(TextRange(5), kept.config[SemanticsProperties.TextSelectionRange])
        clickText(activity, title)
        awaitRoute(activity) { it?.startsWith("catalog_see_all") == true }
        val seeAll = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("find", "org.s", "movie"), listOf("catalogId", "addonId", "type").map { seeAll.getString(it) })
        assertEquals(true, seeAll.getBoolean("fromSearch"))
        settleUntil(activity) { poster(activity, "Found dune") != null }
        assertEquals(true, poster(activity, "Found dune") != null)
    }
}
