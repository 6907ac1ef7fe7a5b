package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The grid home layout puts each catalog's posters side by side under its title, with a see-all tile ending the
 * line of a catalog that has more; the tile opens the catalog's page, on its first poster, and a poster its title from its addon, and Back
 * from the title gives the poster the focus again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class GridHomeTest : ServedStart() {

    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top","extra":[{"name":"skip"}]},{"type":"series","id":"new","name":"New"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"},{"id":"tt2","type":"movie","name":"Two"}]}""")
        server.serve("/a/catalog/series/new.json", """{"metas":[{"id":"tt3","type":"series","name":"Three"}]}""")
    }
    private val base = "http://127.0.0.1:${server.address.port}/a"

    @Test
    fun eachCatalogsPostersShareAGridLineWithItsSeeAllTileWhichOpensTheCatalog() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.addonRepository.install("$base/manifest.json") }
        awaitRoute(activity) { it == "home" }
        settleDrawn(activity.window.decorView, 30)

        val one = poster(activity, "One").boundsInRoot
        val two = poster(activity, "Two").boundsInRoot
        // One starts focused (drawn larger about its centre).
        assertEquals(one.center.y, two.center.y, 0.5f)
        assertTrue(two.left > one.right)
        // The see-all tile ends the line; the next catalog's title and poster follow on the screen.
        val seeAll = semanticsNodes(activity).single {
            SemanticsActions.OnClick in it.config && it.boundsInRoot.top == two.top && it.boundsInRoot.left > two.right
        }
        assertTrue(semanticsNodes(activity).any { it.shows("New") })
        poster(activity, "Three")

        seeAll.config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("catalog_see_all") == true }
        assertEquals("top", activity.navController!!.currentBackStackEntry!!.arguments?.getString("catalogId"))
        settleDrawn(activity.window.decorView, 30)
        assertTrue(semanticsNodes(activity).any { it.shows("Top") })
        poster(activity, "Two")
        // The catalog's page opens on its first poster.
        assertEquals(true, poster(activity, "One").config.getOrNull(SemanticsProperties.Focused))

        activity.navController!!.popBackStack()
        awaitRoute(activity) { it == "home" }
        settleDrawn(activity.window.decorView, 30)
        poster(activity, "Two").config[SemanticsActions.RequestFocus].action!!.invoke()
        poster(activity, "Two").config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("detail") == true }
        val arguments = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals("tt2" to base, arguments.getString("itemId") to arguments.getString("addonBaseUrl"))

        // Back on home, the opened poster has the focus again.
        activity.navController!!.popBackStack()
        awaitRoute(activity) { it == "home" }
        settleDrawn(activity.window.decorView, 30)
        assertEquals(true, poster(activity, "Two").config.getOrNull(SemanticsProperties.Focused))
    }
}
