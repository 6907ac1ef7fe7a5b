/*
 * Drives home's continue-watching row from stored progress through a signed-in start with a served
 * add-on. Two entries are saved: an unfinished movie with no served meta, and a finished first
 * episode of a served series. The row must show the movie and the series' next episode, and drop
 * the movie once its entry is removed. Then, for each home layout, UP from the catalog's first
 * poster must focus the episode card, and CENTER must open the streams route for the next
 * episode's video id.
 */
package com.sysalin.tv

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.home.HomeViewModel
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Home's continue-watching row from stored progress, as the player stores it: a movie watched half way shows as
 * it is, a finished first episode of a served series gives its second, a removed entry leaves the row, and
 * UP onto the card and CENTER open its streams, in each home layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ContinueWatchingFromStartTest : ServedStart() {

    /**
     * "One" is the catalog poster that the key presses start from. The tt3 meta supplies "Second
     * Step", the episode that follows the stored one.
     */
    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie","series"],"resources":["catalog","meta"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        server.serve("/a/meta/series/tt3.json", """{"meta":{"id":"tt3","type":"series","name":"Three","videos":[
            {"id":"tt3:1:1","title":"Pilot","season":1,"episode":1,"released":"2020-01-01T00:00:00Z"},
            {"id":"tt3:1:2","title":"Second Step","season":1,"episode":2,"released":"2020-01-08T00:00:00Z"}]}}""")
    }

    /**
     * Returns unmerged texts and content descriptions; callers join them to search one string.
     */
    private fun texts(activity: MainActivity): List<String> = semanticsNodes(activity, merged = false).flatMap {
        (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) +
            (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
    }

    @Test
    fun aMovieHalfWayAndTheNextEpisodeOfAFinishedOneShowUntilRemoved() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        val progress = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository
        runBlocking {
            activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json")
            // No meta is served for tt9, so "Halfway Movie" can only come from the stored entry;
            // 50_000 of 100_000 leaves it unfinished.
            progress.saveProgress(WatchProgress("tt9", "movie", "Halfway Movie", videoId = "tt9", position = 50_000,
                duration = 100_000, lastWatched = 2_000))
            // The position equals the duration, so episode 1 is finished, and the row is expected
            // to offer tt3:1:2 from the served meta.
            progress.saveProgress(WatchProgress("tt3", "series", "Three", videoId = "tt3:1:1", season = 1, episode = 1,
                position = 100_000, duration = 100_000, lastWatched = 1_000))
        }
        awaitRoute(activity) { it == "home" }
        // "Second Step" needs the meta fetch, so the test polls for it rather than checking once.
        awaitUntil { settleDrawn(activity.window.decorView, 1); "Second Step" in texts(activity).joinToString() }
        val shown = texts(activity).joinToString()
        assertTrue(shown, "Halfway Movie" in shown && "Second Step" in shown)

        // Only the movie's entry is removed; the series entry must keep its card.
        runBlocking { progress.removeProgress("tt9") }
        awaitUntil { settleDrawn(activity.window.decorView, 1); "Halfway Movie" !in texts(activity).joinToString() }
        val after = texts(activity).joinToString()
        assertTrue(after, "Halfway Movie" !in after && "Second Step" in after)

        // In each layout, UP from the catalog's first poster focuses the card and CENTER opens
        // the next episode's streams (keys pass the view root, as a television's host sends them).
        val root = activity.window.decorView
        fun press(code: Int) = pressDrawn(root, code, 3)
        // Changing the stored layout rebuilds home, so each pass waits for the home route and
        // settles before focusing.
        for (layout in listOf(HomeLayout.MODERN, HomeLayout.GRID, HomeLayout.CLASSIC)) {
            runBlocking { activity.layoutPreferenceDataStore.setLayout(layout) }
            awaitRoute(activity) { it == "home" }
            settleDrawn(root, 30)
            // Focus is placed on the catalog poster so that UP starts below the continue-watching
            // row.
            poster(activity, "One").config[SemanticsActions.RequestFocus].action!!.invoke()
            press(KeyEvent.KEYCODE_DPAD_UP)
            val focused = semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.Focused) == true }
            assertTrue(focused.shows("Second Step"))
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            awaitRoute(activity) { it?.startsWith("stream/") == true }
            // tt3:1:2 is the next episode, not the stored tt3:1:1, which proves the card opens the
            // follow-up.
            assertEquals("tt3:1:2", activity.navController!!.currentBackStackEntry!!.arguments?.getString("videoId"))
            // Popping the streams route returns to home for the next layout.
            activity.navController!!.popBackStack()
        }
    }
}
