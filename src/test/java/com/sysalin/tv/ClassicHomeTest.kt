package com.sysalin.tv

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sysalin.tv.domain.model.HomeLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The classic home layout, chosen in the settings, shows each catalog as a titled row of its posters, which open their titles; Back focuses the poster again; the see-all tile shows its focus as they do. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ClassicHomeTest : ServedStart() {

    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"},{"id":"tt2","type":"movie","name":"Two"}]}""")
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    fun theClassicLayoutShowsACatalogAsATitledRowOfPostersThatOpenTheirTitles() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking {
            activity.layoutPreferenceDataStore.setLayout(HomeLayout.CLASSIC)
            activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json")
        }
        awaitRoute(activity) { it == "home" }
        // The screen lays out when it draws; the test has no frames drawn, so it lays the roots out itself.
        settleDrawn(activity.window.decorView, 40)
        val nodes = semanticsNodes(activity, merged = false)
        val list = nodes.single { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount == 1 }
        assertEquals(listOf("Top", "One", "Two"), texts(list))
        // The posters stand in one horizontal row: the two posters and the see-all tile.
        val row = nodes.single { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.rowCount == 1 && it.config[SemanticsProperties.CollectionInfo].columnCount > 1 }
        assertEquals(listOf("One", "Two"), texts(row))
        assertEquals(3, row.config[SemanticsProperties.CollectionInfo].columnCount)

        // A long press on a poster opens its options, whose mark watched marks its title.
        poster(activity, "One").config[SemanticsActions.RequestFocus].action!!.invoke()
        settleDrawn(activity.window.decorView, 1)
        heldKey(android.view.KeyEvent.KEYCODE_DPAD_CENTER).forEach { activity.dispatchKeyEvent(it) }
        settleDrawn(activity.window.decorView, 3)
        clickInDialog(activity, "Mark as watched")
        val watched = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository
        awaitUntil { "tt1" in runBlocking { watched.watchedItemsFlow().first() } }
        assertTrue("tt1" in runBlocking { watched.watchedItemsFlow().first() })
        ShadowDialog.getLatestDialog().onBackPressed()
        settleDrawn(activity.window.decorView, 3)

        // A poster opens its title's detail page; the card focused on leaving home is the one home saves.
        val home = ViewModelProvider(activity.navController!!.getBackStackEntry("home"))[HomeViewModel::class.java]
        val poster = semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Two") }
        poster.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        poster.config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("detail") == true }
        assertEquals("tt2", activity.navController!!.currentBackStackEntry!!.arguments?.getString("itemId"))
        awaitUntil { home.focusState.value.focusedRowKey != null }
        val saved = home.focusState.value
        assertEquals(Triple(true, "org.a@http://127.0.0.1:${server.address.port}/a_movie_top", 1),
            Triple(saved.hasSavedFocus, saved.focusedRowKey, saved.focusedItemIndex))

        // Back on home, the card that opened the title has the focus again; the see-all tile that ends the row opens the catalog's page.
        activity.navController!!.popBackStack()
        awaitRoute(activity) { it == "home" }
        settleDrawn(activity.window.decorView)
        val twoNode = semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Two") }
        assertEquals(true, twoNode.config.getOrNull(SemanticsProperties.Focused))
        val two = twoNode.boundsInRoot
        val seeAll = semanticsNodes(activity).single {
            SemanticsActions.OnClick in it.config && it.boundsInRoot.top == two.top && it.boundsInRoot.left > two.right
        }
        // Focused, the tile is bordered as the posters are.
        seeAll.config[SemanticsActions.RequestFocus].action!!.invoke()
        settleDrawn(activity.window.decorView, 3)
        val tile = semanticsNodes(activity).single { it.id == seeAll.id }.layoutInfo.getModifierInfo()
        assertTrue(tile.any { it.modifier.javaClass.simpleName == "BorderModifierNodeElement" })
        seeAll.config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("catalog_see_all") == true }
        val arguments = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("top", "org.a", "movie"), listOf("catalogId", "addonId", "type").map { arguments.getString(it) })
    }
}
