/*
 * Drives the about and licences pages from a signed-in start on a TV-sized configuration. It
 * navigates to about, checks the heading and version in the Compose semantics tree, follows the
 * link, then pops both pages with BACK, reading the route from the nav controller after each step.
 */
package com.sysalin.tv

import android.os.Looper
import com.richflix.tv.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The about route shows the about page with the app's version; its link button opens the licences page, and BACK leaves each in turn. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AboutPageTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun theAboutLinkOpensTheLicencesPageAndBackLeavesBoth() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        val navController = activity.navController!!
        navController.navigate("about")
        awaitRoute(activity) { it == "about" }
        // Advances the main looper's clock 300 ms so delayed work on the new page runs before the
        // tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // No frames are drawn, so the roots are measured and laid out here before semantics are
        // queried.
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        // The page draws its heading once.
        assertEquals(1, semanticsNodes(activity).count { it.shows(activity.getString(R.string.about_title)) })
        // The version the manifest gives.
        assertTrue(semanticsNodes(activity).any { it.shows("1.2.5650") })

        clickText(activity, activity.getString(R.string.about_subtitle))
        awaitRoute(activity) { it == "licenses_attributions" }
        assertEquals("licenses_attributions", navController.currentBackStackEntry!!.destination.route)
        pressBack(activity)
        assertEquals("about", navController.currentBackStackEntry!!.destination.route)
        pressBack(activity)
        assertEquals("home", navController.currentBackStackEntry!!.destination.route)
    }
}
