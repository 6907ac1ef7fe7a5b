package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import com.sysalin.tv.domain.model.ExperienceMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new user's first start: the choice opens on the Essential card, whose click stores the mode; the add-on setup is skipped, and home shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class FirstStartFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun essentialIsStoredAndTheFirstStartEndsOnHome() {
        val activity = startSignedIn(layoutChosen = false).get().also { activity = it }
        awaitRoute(activity) { it == "experience_mode_selection" }
        settleDrawn(activity.window.decorView, 3)
        // The choice opens with its first card, Essential, focused.
        val essential = activity.getString(R.string.experience_mode_switch_to_essential)
        assertTrue(semanticsNodes(activity).singleOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.shows(essential) == true)
        clickText(activity, activity.getString(R.string.experience_mode_switch_to_essential))
        awaitUntil { runBlocking { activity.experienceModeDataStore.experienceMode.first() } == ExperienceMode.ESSENTIAL }
        assertEquals(ExperienceMode.ESSENTIAL, runBlocking { activity.experienceModeDataStore.experienceMode.first() })
        // Essential stores the modern layout after its mode: a user's next press comes after both are in.
        awaitUntil { runBlocking { activity.layoutPreferenceDataStore.hasChosenLayout.first() } }
        settleDrawn(activity.window.decorView, 3)
        // With no add-on installed, the essential add-on setup comes next; its last button skips it.
        awaitUntil { shows(activity, activity.getString(R.string.essential_addon_setup_title)) }
        semanticsNodes(activity).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it == "home" }
        assertEquals("home", activity.navController!!.currentBackStackEntry!!.destination.route)
    }
}
