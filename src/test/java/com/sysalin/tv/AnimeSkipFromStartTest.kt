/*
 * Sets the Anime Skip switch and client ID in one activity, destroys it, then starts a new
 * signed-in one and checks both again, so they must come back from storage.
 */
package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.richflix.tv.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Anime Skip page, opened from the settings home's entry on its switch: the switch turned on and a client ID saved
 * in its dialog are kept in the profile's store and shown after a restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AnimeSkipFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    /**
     * Calls the shared helper with the entry's label, the page's route and the page title.
     */
    private fun openPage(activity: MainActivity) = openSettingsEntry(activity, "Anime-Skip", "animeskip_settings", activity.getString(R.string.animeskip_title))

    /**
     * Looks at every node on screen for an On toggle state, not at one named switch.
     */
    private fun switchOn(activity: MainActivity) =
        semanticsNodes(activity).any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }

    @Test
    fun theSwitchAndClientIdAreKeptAfterARestart() {
        val first = startSignedIn()
        val activity = first.get().also { activity = it }
        openPage(activity)
        assertTrue(focusedShows(activity, activity.getString(R.string.animeskip_title)))
        clickText(activity, activity.getString(R.string.animeskip_title))
        // The switch's state updates asynchronously, so this waits until it shows as on.
        awaitUntil { switchOn(activity) }
        clickText(activity, activity.getString(R.string.animeskip_dialog_title))
        typeInDialog(activity, "client-1")
        clickInDialog(activity, activity.getString(R.string.action_save))
        awaitShown(activity, "client-1")
        // The full pause, stop and destroy sequence ends this activity before the next start.
        first.pause().stop().destroy()

        val next = startSignedIn(layoutChosen = false).get().also { this.activity = it }
        openPage(next)
        awaitShown(next, "client-1")
        // Checked once, without waiting, after the saved client ID has shown.
        assertTrue(switchOn(next))
    }
}
