package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Grid home: a poster of the first catalog row, under the hero, opened and played for the first time has the focus
 * again back on home, though the new continue-watching row pushed it out of view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class GridHomePlaybackFromStartTest : ServedStart() {

    init {
        // The title's backdrop and genres make it the hero's, which stands above the catalog's row.
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt2","type":"movie","name":"Two",
            "background":"http://127.0.0.1:${server.address.port}/b.png","genres":["Drama"]}]}""")
    }

    @Test
    fun aFirstRowPosterHasTheFocusBackAfterItsFirstPlayback() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        settleDrawn(activity.window.decorView, 30)
        poster(activity, "Two").config[SemanticsActions.RequestFocus].action!!.invoke()
        poster(activity, "Two").config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("detail") == true }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        runBlocking {
            home.watchProgressRepository.saveProgress(WatchProgress(
                "tt2", "movie", "Two", videoId = "tt2", position = 30_000, duration = 60_000, lastWatched = System.currentTimeMillis()))
        }
        // As after a played stream, the continue-watching row is in home's state before Back.
        awaitUntil { home.uiState.value.continueWatchingItems.isNotEmpty() }
        pressBack(activity)
        awaitRoute(activity) { it == "home" }
        val focused = {
            settleDrawn(activity.window.decorView, 1)
            semanticsNodes(activity).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Two") &&
                it.config.getOrNull(SemanticsProperties.Focused) == true && !it.boundsInRoot.isEmpty }
        }
        awaitUntil(focused)
        assertTrue(focused())
    }
}
