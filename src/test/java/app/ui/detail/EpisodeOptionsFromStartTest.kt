/*
 * Drives the full app against a local server serving one series addon. The test signs in, installs
 * the addon, clicks the series' home poster, then uses D-pad, menu and back keys on the detail
 * page and checks both the screen's semantics and the watch-progress store. Almost every step
 * polls with awaitUntil because loading, navigation and store writes finish asynchronously. Some
 * polls also call settleDrawn so the UI is redrawn between checks.
 */
package app.ui.detail

import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sysalin.tv.ServedStart
import com.sysalin.tv.focusedShows
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitShown
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.poster
import com.sysalin.tv.pressKey
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.shows
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import com.sysalin.tv.startSignedIn
import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A series' detail: the menu key on an episode opens its options (the first commit's EpisodeOptionsContent), whose
 * mark-watched option marks the episode, and Back closes them, focus back on the episode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class EpisodeOptionsFromStartTest : ServedStart() {

    init {
        // The manifest declares both catalog and meta resources and one series catalog, so this
        // addon feeds the home row the poster comes from and the detail page's meta.
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["series"],"resources":["catalog","meta"],
            "catalogs":[{"type":"series","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/series/top.json", """{"metas":[{"id":"tt3","type":"series","name":"Three"}]}""")
        // The first episode has a release timestamp and an overview for the options panel to show;
        // the second has neither and is only a neighbour to move focus to.
        server.serve("/a/meta/series/tt3.json", """{"meta":{"id":"tt3","type":"series","name":"Three","videos":[
            {"id":"tt3:1:1","title":"Pilot","season":1,"episode":1,"released":"2020-01-01T00:00:00Z","overview":"It begins"},
            {"id":"tt3:1:2","title":"Second Step","season":1,"episode":2}]}}""")
    }

    @Test
    fun theMenuKeyOpensAnEpisodesOptionsWhichMarkItWatched() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        // Retried until the poster exists and has a click action; runCatching turns a missing node
        // or action into false, so the loop waits out the catalog load instead of failing.
        awaitUntil {
            settleDrawn(activity.window.decorView, 1)
            runCatching { poster(activity, "Three").config[SemanticsActions.OnClick].action!!.invoke() }.isSuccess
        }
        awaitRoute(activity) { it?.startsWith("detail") == true }
        awaitShown(activity, "Pilot")

        // From Play, DOWN passes the season tab to the first episode; the menu key opens its options.
        awaitUntil { focusedShows(activity, "Play") }
        // At most four presses, each only while Pilot still lacks focus, so the number of stops on
        // the way does not matter; the assert below catches a miss.
        repeat(4) { if (!focusedShows(activity, "Pilot")) pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(focusedShows(activity, "Pilot"))
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        // The options count as open once Sources is shown and the Play inside them holds focus.
        awaitUntil { focusedShows(activity, "Play") && shows(activity, "Sources") }
        // The release day is checked as the date part of the episode's ISO timestamp, alongside
        // its overview and the watched toggle.
        assertTrue(shows(activity, "2020-01-01") && shows(activity, "Mark as watched") && shows(activity, "It begins"))
        // Play has the options' focus; DOWN goes to mark watched.
        repeat(3) { if (!focusedShows(activity, "Mark as watched")) pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        // The label switch is awaited first, then the store is polled for the episode id, because
        // the write lands on its own timing.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedShows(activity, "Mark as unwatched") }
        val store = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository
        awaitUntil { "tt3:1:1" in runBlocking { store.watchedItemsFlow().first() } }
        assertTrue("tt3:1:1" in runBlocking { store.watchedItemsFlow().first() })

        // Back closes the options but not the detail route; the check below confirms that the back
        // stack still ends on a detail destination.
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        awaitUntil { settleDrawn(activity.window.decorView, 1); !shows(activity, "Mark as unwatched") }
        assertTrue(!shows(activity, "Mark as unwatched") && activity.navController!!.currentBackStackEntry!!.destination.route!!.startsWith("detail"))
        // Focus goes back to the episode the options came from, the second one's too; the watched one bears its mark.
        awaitUntil { focusedShows(activity, "Pilot") }
        // The filter keeps Pilot's node before Second Step's, in semantics order; only Pilot's
        // node carries the Watched description, and Second Step's has none.
        assertEquals(listOf(listOf("Watched"), null), semanticsNodes(activity).filter { it.shows("Pilot") || it.shows("Second Step") }
            .map { it.config.getOrNull(SemanticsProperties.ContentDescription) })
        // RIGHT moves focus along the episode row to the next episode.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(focusedShows(activity, "Second Step"))
        // This second round shows that focus returns to whichever episode opened the options, not
        // always to the first one.
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        awaitUntil { focusedShows(activity, "Play") && shows(activity, "Sources") }
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        awaitUntil { settleDrawn(activity.window.decorView, 1); !shows(activity, "Sources") }
        assertTrue(focusedShows(activity, "Second Step"))
    }
}
