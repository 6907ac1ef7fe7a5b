package com.sysalin.tv

import android.os.Looper
import com.richflix.tv.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings route's home opens the pages its entries name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsHomeTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun theSettingsHomeOpensThePagesItNames() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        val navController = activity.navController!!
        for ((label, route) in listOf(R.string.settings_manage_profiles to "manage_profiles", R.string.trakt_name to "trakt")) {
            navController.navigate("settings")
            awaitRoute(activity) { it == "settings" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            clickText(activity, activity.getString(label))
            awaitRoute(activity) { it == route }
            assertEquals(route, navController.currentBackStackEntry!!.destination.route)
        }
    }
}
