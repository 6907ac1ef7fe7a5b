/*
 * Walks from home to settings and then to the layout page by clicking text, picks the Classic
 * layout, and checks that pick twice: in the layout preference store, and in the home view model
 * after the first activity is destroyed and a new one started. Each click follows a wait on the
 * route and a settle of the decor view, because the clicked texts are looked up among drawn
 * semantics nodes.
 */
package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.richflix.tv.R
import com.sysalin.tv.domain.model.HomeLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home layout page, opened from the settings home: its streams section opens, a picked layout is kept, and after a restart home takes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LayoutSettingsFromStartTest {

    /**
     * Reassigned to the second activity after the restart, so tearDown signs out whichever
     * activity is current.
     */
    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun thePickedLayoutIsKeptAndHomeShowsItAfterARestart() {
        val first = startSignedIn()
        val activity = first.get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView)
        clickText(activity, activity.getString(R.string.settings_layout))
        awaitRoute(activity) { it == "layout_settings" }
        settleDrawn(activity.window.decorView)
        // single fails if zero or several nodes report focus, so this checks that the page opens
        // with exactly the home section focused.
        assertTrue(semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.Focused) == true }.shows(activity.getString(R.string.layout_section_home)))
        // The streams section (HomeSectionsBuilder's ScreenContentLambda3 case 4) opens on its badge rows.
        clickText(activity, activity.getString(R.string.layout_section_streams_desc))
        awaitShown(activity, activity.getString(R.string.settings_stream_size_badges_title))
        clickText(activity, activity.getString(R.string.layout_section_home_desc))
        settleDrawn(activity.window.decorView)
        clickText(activity, "Classic")
        // Polls the stored value until it reads CLASSIC, so the pick is stored before the first
        // activity is destroyed.
        awaitUntil { runBlocking { activity.layoutPreferenceDataStore.homeLayout.first() } == HomeLayout.CLASSIC }
        first.pause().stop().destroy()

        val next = startSignedIn(layoutChosen = false).get().also { this.activity = it }
        awaitRoute(next) { it == "home" }
        // The view model is taken from the home back stack entry of the new activity, and its
        // state is polled until it reports CLASSIC.
        val home = ViewModelProvider(next.navController!!.getBackStackEntry("home"))[HomeViewModel::class.java]
        awaitUntil { home.uiState.value.homeLayout == HomeLayout.CLASSIC }
        assertEquals(HomeLayout.CLASSIC, home.uiState.value.homeLayout)
    }
}
