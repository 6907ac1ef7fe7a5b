package com.sysalin.tv

import android.view.KeyEvent
import com.richflix.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The modern sidebar (stored choice) collapsed with the D-pad key toward the content: BACK on the same route
 * expands its panel again, as before, and does not leave the app. (Its own JVM, as each signed-in start.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ModernSidebarCollapseFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun backExpandsThePanelAgainAfterRightCollapsedIt() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.layoutPreferenceDataStore.setBoolean(activity.layoutPreferenceDataStore.modernSidebarKey, true) }
        awaitRoute(activity) { it == "home" }
        awaitUntil { shows(activity, activity.getString(R.string.nav_home)) }
        val search = activity.getString(R.string.nav_search)
        assertFalse(shows(activity, search))

        pressBack(activity, 500)
        awaitUntil { focusedShows(activity, activity.getString(R.string.nav_home)) }
        assertTrue(shows(activity, search))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        awaitUntil { !shows(activity, search) }
        assertFalse(shows(activity, search))

        pressBack(activity, 500)
        assertFalse(activity.isFinishing)
        awaitUntil { shows(activity, search) }
        assertTrue(shows(activity, search))
    }
}
