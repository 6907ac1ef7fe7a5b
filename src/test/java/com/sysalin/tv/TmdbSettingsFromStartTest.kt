package com.sysalin.tv

import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The TMDB page, opened from the settings home: its switch (SettingsToggleAction kind 10) is stored, and after a
 * restart the page reads the kept value, so the next click turns TMDB off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TmdbSettingsFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    private fun switchTmdb(activity: MainActivity, expected: Boolean) {
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView)
        clickText(activity, "TMDB")
        awaitRoute(activity) { it == "tmdb_settings" }
        awaitShown(activity, "TMDB")
        clickText(activity, "TMDB")
        val store = ViewModelProvider(activity)[HomeViewModel::class.java].tmdbSettingsDataStore
        awaitUntil { runBlocking { store.settings.first().enabled } == expected }
    }

    @Test
    fun theTmdbSwitchIsKeptAfterARestart() {
        val first = startSignedIn()
        activity = first.get()
        switchTmdb(first.get(), expected = true)
        first.pause().stop().destroy()

        switchTmdb(startSignedIn(layoutChosen = false).get().also { activity = it }, expected = false)
    }
}
