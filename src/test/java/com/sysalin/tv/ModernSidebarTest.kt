package com.sysalin.tv

import com.richflix.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The modern sidebar (stored choice): BACK on a sidebar route expands its panel, whose entries open their routes and
 * collapse it again, the selected entry focused on expanding; BACK in the expanded panel asks to exit with the confirm-exit notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ModernSidebarTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun backExpandsThePanelWhoseEntriesOpenTheirRoutesThenAsksToExit() {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.layoutPreferenceDataStore.setBoolean(activity.layoutPreferenceDataStore.modernSidebarKey, true) }
        awaitRoute(activity) { it == "home" }
        val navController = activity.navController!!
        // Collapsed, the modern sidebar shows only a pill labelled with the current route.
        awaitUntil { shows(activity, activity.getString(R.string.nav_home)) }
        assertTrue(shows(activity, activity.getString(R.string.nav_home)))
        val search = activity.getString(R.string.nav_search)
        assertFalse(shows(activity, search))

        pressBack(activity, 500)
        awaitUntil { shows(activity, search) }
        // The expanded panel focuses the selected entry (ProgressCacheLoader.refreshFlag).
        awaitUntil { focusedShows(activity, activity.getString(R.string.nav_home)) }
        assertTrue(focusedShows(activity, activity.getString(R.string.nav_home)))
        clickText(activity, activity.getString(R.string.nav_library))
        awaitRoute(activity) { it == "library" }
        assertEquals("library", navController.currentBackStackEntry!!.destination.route)
        awaitUntil { !shows(activity, search) }
        assertFalse(shows(activity, search))

        pressBack(activity, 500)
        assertEquals("home", navController.currentBackStackEntry!!.destination.route)
        pressBack(activity, 500)
        awaitUntil { shows(activity, search) }
        pressBack(activity, 500)
        assertEquals(activity.getString(R.string.confirm_exit_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
