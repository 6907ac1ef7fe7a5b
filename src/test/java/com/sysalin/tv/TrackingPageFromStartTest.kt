/*
 * Signs in, opens settings from home, follows the entry labelled with the Trakt name string to the
 * trakt route, and checks the tracking page's text. Each await (route, then the sources title)
 * guards the steps after it, so the plain shows checks that follow run only once the page's
 * content has been composed.
 */
package com.sysalin.tv

import com.richflix.tv.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tracking page, opened from the settings home (TrackingSectionsBuilder): the accounts card holds PrivaVia,
 * Trakt and Simkl (these two not configured in this build), and the sources card labels each source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TrackingPageFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun theSourcesCardShowsEachSource() {
        // The local val shadows the field; also stores it so tearDown can reach it.
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView)
        // The entry is found by the trakt_name string, yet it leads to the "trakt" route, which
        // holds every tracking service.
        clickText(activity, activity.getString(R.string.trakt_name))
        awaitRoute(activity) { it == "trakt" }
        awaitShown(activity, activity.getString(R.string.tracking_sources_title))
        assertTrue(shows(activity, activity.getString(R.string.tracking_accounts_title)))
        // Each account row is recognised by its not-connected or missing-credentials text, so
        // these checks expect no account signed in and no service credentials in the test build.
        assertTrue(shows(activity, activity.getString(R.string.privavia_not_connected)))
        assertTrue(shows(activity, activity.getString(R.string.trakt_missing_credentials)))
        assertTrue(shows(activity, activity.getString(R.string.simkl_missing_credentials)))
        val sysalin = activity.getString(R.string.trakt_library_source_sysalin)
        // Each source row must be one semantics node that shows both its title and the sysalin
        // label, so the label appearing elsewhere on the page does not satisfy the check.
        for (title in listOf(R.string.trakt_library_source_title, R.string.trakt_watch_progress_title)) {
            assertTrue(semanticsNodes(activity).any { it.shows(activity.getString(title)) && it.shows(sysalin) })
        }
    }
}
