package app.search

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.shows
import com.sysalin.tv.poster
import com.sysalin.tv.pressKey
import com.sysalin.tv.serve
import com.sysalin.tv.focusedShows
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.startSignedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Discover from the start, at its default location (in search): the search page's button opens it on its first title, and it
 * stays; a Load more that brings nothing leaves the focus on the last title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DiscoverFromStartTest : ServedStart() {

    init {
        // Its catalog takes skip, and the next page brings nothing more.
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog","meta"],
            "catalogs":[{"type":"movie","id":"top","name":"Top","extra":[{"name":"skip"}]}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"},{"id":"tt2","type":"movie","name":"Two"}]}""")
        server.serve("/a/catalog/movie/top/", """{"metas":[]}""")
    }

    @Test
    fun discoverFromSearchShowsTheAddonsTitlesAndCenterOpensOne() {
        // The host's focus path: out of touch mode, the window focused.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("search")
        awaitRoute(activity) { it == "search" }
        settleDrawn(activity.window.decorView)
        // The search page's Discover button, focused, and CENTER on it.
        semanticsNodes(activity).first { it.shows(activity.getString(R.string.discover_title)) && SemanticsActions.RequestFocus in it.config }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it == "discover" }
        awaitUntil { runCatching { poster(activity, "One") }.isSuccess }
        // Discover opens on its first title.
        val oneFocused = { poster(activity, "One").config.getOrNull(SemanticsProperties.Focused) == true }
        awaitUntil { settleDrawn(activity.window.decorView, 1); oneFocused() }
        assertTrue(oneFocused())
        // The D-pad reaches Load more, which brings nothing more: its last title takes the focus.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(focusedShows(activity, "Load more"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { settleDrawn(activity.window.decorView, 1); poster(activity, "Two").config.getOrNull(SemanticsProperties.Focused) == true }
        assertTrue(!shows(activity, "Load more") && poster(activity, "Two").config.getOrNull(SemanticsProperties.Focused) == true)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("detail") == true }
        assertEquals("discover", activity.navController!!.previousBackStackEntry?.destination?.route)
    }
}
