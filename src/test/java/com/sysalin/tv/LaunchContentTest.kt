/*
 * Drives MainActivity through three launches and checks the navigation back stack each one leaves.
 * The first launch uses extras naming a content id and type, the second is a later ACTION_VIEW
 * intent carrying a content link, and the third uses extras marking a stream launch. Each check
 * first waits for a matching route, because the assertions read the current back stack entry
 * directly.
 */
package com.sysalin.tv

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Deep links: a launch's content (extras) and a content link in a later intent's data open their detail route; a
 * stream launch opens the stream's source selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LaunchContentTest {

    /**
     * Set inside the test so tearDown can pass the started activity to signOut; it stays null if
     * the start throws.
     */
    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun aLaunchedContentOpensOverHomeAndALaterLinkOpensItsOwn() {
        val controller = startSignedIn(Intent().putExtra("contentId", "tt1").putExtra("contentType", "movie"))
        val activity = controller.get().also { activity = it }
        awaitRoute(activity) { it?.startsWith("detail/") == true }
        val navController = activity.navController!!
        // The route is matched by prefix because the destination holds the {itemId}/{itemType}
        // pattern, while the actual values are read from the entry's arguments.
        assertTrue(navController.currentBackStackEntry!!.destination.route!!.startsWith("detail/{itemId}/{itemType}"))
        assertEquals("tt1", navController.currentBackStackEntry!!.arguments?.getString("itemId"))
        assertEquals("movie", navController.currentBackStackEntry!!.arguments?.getString("itemType"))
        // The launched detail is pushed over home, not in place of it.
        assertEquals("home", navController.previousBackStackEntry?.destination?.route)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sysalin://meta/series/tt7")))
        // Waits on the id rather than on the route prefix, since the route already starts with
        // detail/ from the first launch.
        awaitRoute(activity) { navController.currentBackStackEntry?.arguments?.getString("itemId") == "tt7" }
        assertEquals("series", navController.currentBackStackEntry!!.arguments?.getString("itemType"))

        // A stream launch with its video and title opens the stream's source selection instead.
        val stream = Intent().putExtra("contentId", "tt9").putExtra("contentType", "series").putExtra("launchMode", "stream")
            .putExtra("videoId", "tt9:1:2").putExtra("name", "Title")
        // The stream launch runs in its own signed-in activity, and the entry's videoId and title
        // come from the videoId and name extras.
        val streamActivity = startSignedIn(stream).get()
        awaitRoute(streamActivity) { it?.startsWith("stream/") == true }
        val streamEntry = streamActivity.navController!!.currentBackStackEntry!!
        assertEquals("tt9:1:2", streamEntry.arguments?.getString("videoId"))
        assertEquals("Title", streamEntry.arguments?.getString("title"))
    }
}
