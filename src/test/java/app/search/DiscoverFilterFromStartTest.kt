package app.search

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.platform.app.InstrumentationRegistry
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.composeRoots
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Discover's type filter from the start: its menu (DropdownMenuContent kind 1) lists the addon's types, and picking one shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DiscoverFilterFromStartTest : ServedStart() {

    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie","series"],"resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"},{"type":"series","id":"shows","name":"Shows"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        server.serve("/a/catalog/series/shows.json", """{"metas":[{"id":"tt2","type":"series","name":"Two"}]}""")
    }

    @Test
    fun theTypeMenuPicksSeries() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("discover")
        awaitRoute(activity) { it == "discover" }
        val type = activity.getString(R.string.discover_filter_type)
        val series = activity.getString(R.string.type_series)
        val typeFilter = { semanticsNodes(activity).firstOrNull { it.shows(type) && SemanticsActions.OnClick in it.config } }
        awaitUntil { settleDrawn(activity.window.decorView, 1); typeFilter() != null }
        typeFilter()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The menu is a popup: its own window, beside the activity's.
        val seriesRow = {
            settleDrawn(activity.window.decorView, 1)
            windowRoots().filter { it !== activity.window.decorView }.flatMap { composeRoots(it) }
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .firstOrNull { it.shows(series) && SemanticsActions.OnClick in it.config }
        }
        awaitUntil { seriesRow() != null }
        seriesRow()!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { settleDrawn(activity.window.decorView, 1); typeFilter()?.shows(series) == true }
        assertTrue(typeFilter()!!.shows(series))
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        return ArrayList(views.get(global) as List<View>)
    }
}
