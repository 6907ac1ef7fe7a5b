/*
 * Checks that home's continue-watching card for a series episode fills in the episode's title and
 * the series' name from the add-on's series meta. The init block serves a manifest, a catalog and
 * the series meta from the shared local server. The test starts signed in as a television hosts
 * it, installs the add-on and saves one progress entry through home's repository. It then polls
 * the drawn semantics until the episode title shows, and asserts the series name shows with it.
 */
package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.home.HomeViewModel
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Home's continue-watching enrichment (EnrichHomeItemsTask and the merges it starts): an episode watched half way,
 * stored with neither its episode's title nor the series' name, shows both from the series' meta.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ContinueWatchingEnrichmentFromStartTest : ServedStart() {

    /**
     * The routes are registered when the test instance is built, before any activity starts, so
     * the later install and meta fetch find them.
     */
    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie","series"],"resources":["catalog","meta"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        // These videos hold the only copies of the strings the assertion looks for; the saved
        // progress entry contains neither "Middle Part" nor "Five Told".
        server.serve("/a/meta/series/tt5.json", """{"meta":{"id":"tt5","type":"series","name":"Five Told","videos":[
            {"id":"tt5:1:1","title":"Opening","season":1,"episode":1,"released":"2020-01-01T00:00:00Z"},
            {"id":"tt5:1:2","title":"Middle Part","season":1,"episode":2,"released":"2020-01-08T00:00:00Z"}]}}""")
    }

    /**
     * Unmerged nodes keep each text and content description as its own entry; the joined string is
     * searched and also serves as the assertion's failure message.
     */
    private fun texts(activity: MainActivity): String = semanticsNodes(activity, merged = false).flatMap {
        (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) +
            (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
    }.joinToString()

    @Test
    fun anEpisodeHalfWayShowsItsTitleAndSeriesNameFromTheMeta() {
        // Leaving touch mode and giving the window focus make the start behave as it does on a
        // television.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        // The repository comes from home's own view model, so home's state sees the saved entry.
        val progress = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository
        runBlocking {
            activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json")
            // Position 30_000 of duration 100_000 is 30 percent, so episode 2 is unfinished and
            // stays the card's episode.
            progress.saveProgress(WatchProgress("tt5", "series", "tt5", videoId = "tt5:1:2", season = 1, episode = 2,
                position = 30_000, duration = 100_000, lastWatched = 1_000))
        }
        awaitRoute(activity) { it == "home" }
        // The title can only appear after the meta fetch, so each poll draws one more frame before
        // searching.
        awaitUntil { settleDrawn(activity.window.decorView, 1); "Middle Part" in texts(activity) }
        val shown = texts(activity)
        assertTrue(shown, "Middle Part" in shown && "Five Told" in shown)
    }
}
