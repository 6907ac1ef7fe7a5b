package com.sysalin.tv

import android.os.Looper
import android.os.Process
import com.richflix.tv.R
import display.refresh.AutoNextPrompt
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/**
 * The signed-in shell's BACK: while the external player's auto-next notice shows, it only dismisses the notice. On a
 * sidebar route it opens the sidebar (the legacy drawer, the default), whose
 * entries open their routes; BACK in the open drawer asks to exit, showing the confirm-exit notice first (the
 * stored behaviour's default), and a second one within two seconds leaves the app; later, the notice counts again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ShellBackTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun backDismissesTheAutoNextNoticeOpensTheDrawerWhoseEntriesOpenTheirRoutesThenAsksOnceBeforeLeaving() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val navController = activity.navController!!
        // The closed drawer shows its entries' icons only; the open one their labels.
        val search = activity.getString(R.string.nav_search)
        assertFalse(shows(activity, search))

        // While the external player's auto-next notice shows, BACK only dismisses it.
        activity.externalPlaybackTracker.autoNextOverlayState.value = AutoNextPrompt("Up next", "A Show", "S1 E2", null, null)
        awaitUntil { shows(activity, "A Show") }
        assertTrue(shows(activity, "Up next") && shows(activity, "S1 E2"))
        assertTrue(shows(activity, activity.getString(R.string.external_auto_next_loading)))
        pressBack(activity)
        assertFalse(shows(activity, "A Show"))
        assertFalse(shows(activity, search))

        pressBack(activity)
        awaitUntil { shows(activity, search) }
        clickText(activity, activity.getString(R.string.nav_library))
        awaitRoute(activity) { it == "library" }
        assertEquals("library", navController.currentBackStackEntry!!.destination.route)
        awaitUntil { !shows(activity, search) }
        assertFalse(shows(activity, search))

        // BACK leaves the picked route for home, then opens the drawer there, then asks to exit.
        pressBack(activity)
        assertEquals("home", navController.currentBackStackEntry!!.destination.route)
        pressBack(activity)
        awaitUntil { shows(activity, search) }
        pressBack(activity)
        assertEquals(activity.getString(R.string.confirm_exit_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Two seconds on, the first press has lapsed: the notice shows again instead of leaving. (The lapse waits
        // on the coroutines' own timer, in real time.)
        ShadowToast.reset()
        Thread.sleep(2200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        pressBack(activity)
        assertEquals(activity.getString(R.string.confirm_exit_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        pressBack(activity)
        assertTrue(activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
