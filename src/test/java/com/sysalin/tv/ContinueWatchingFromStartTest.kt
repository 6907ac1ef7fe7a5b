package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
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
 * choosing a card opens its streams.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ContinueWatchingFromStartTest : ServedStart() {

    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie","series"],"resources":["catalog","meta"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        server.serve("/a/meta/series/tt3.json", """{"meta":{"id":"tt3","type":"series","name":"Three","videos":[
            {"id":"tt3:1:1","title":"Pilot","season":1,"episode":1,"released":"2020-01-01T00:00:00Z"},
            {"id":"tt3:1:2","title":"Second Step","season":1,"episode":2,"released":"2020-01-08T00:00:00Z"}]}}""")
    }

    private fun texts(activity: MainActivity): List<String> = semanticsNodes(activity, merged = false).flatMap {
        (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) +
            (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
    }

    @Test
    fun aMovieHalfWayAndTheNextEpisodeOfAFinishedOneShowUntilRemoved() {
        val activity = startSignedIn().get().also { activity = it }
        val progress = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository
        runBlocking {
            activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json")
            progress.saveProgress(WatchProgress("tt9", "movie", "Halfway Movie", videoId = "tt9", position = 50_000,
                duration = 100_000, lastWatched = 2_000))
            progress.saveProgress(WatchProgress("tt3", "series", "Three", videoId = "tt3:1:1", season = 1, episode = 1,
                position = 100_000, duration = 100_000, lastWatched = 1_000))
        }
        awaitRoute(activity) { it == "home" }
        awaitUntil { settleDrawn(activity.window.decorView, 1); "Second Step" in texts(activity).joinToString() }
        val shown = texts(activity).joinToString()
        assertTrue(shown, "Halfway Movie" in shown && "Second Step" in shown)

        runBlocking { progress.removeProgress("tt9") }
        awaitUntil { settleDrawn(activity.window.decorView, 1); "Halfway Movie" !in texts(activity).joinToString() }
        val after = texts(activity).joinToString()
        assertTrue(after, "Halfway Movie" !in after && "Second Step" in after)

        // Choosing the card opens the next episode's streams.
        val card = semanticsNodes(activity).first { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Second Step" } == true
        }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("stream/") == true }
        assertEquals("tt3:1:2", activity.navController!!.currentBackStackEntry!!.arguments?.getString("videoId"))
    }
}
