package com.sysalin.tv

import android.view.KeyEvent
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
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

/** The home layout page's trailer targets (modern layout, trailers on): the D-pad reaches the expanded card's and its pick is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TrailerTargetFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun downReachesTheExpandedCardTargetAndCenterKeepsIt() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        val store = activity.layoutPreferenceDataStore
        runBlocking {
            store.setLayout(HomeLayout.MODERN)
            store.setBoolean(store.focusedPosterExpandEnabledKey, true)
            store.setBoolean(store.focusedPosterAutoplayTrailerEnabledKey, true)
        }
        activity.navController!!.navigate("layout_settings")
        awaitRoute(activity) { it == "layout_settings" }
        settleDrawn(activity.window.decorView)
        // From the focused Home header (HomeSectionsBuilder's list): Down past the Content, Detail page and Streams
        // headers to the Focused item header, open it, then Down past its four rows (expand, delay, autoplay, mute)
        // to Expanded card (the first commit's SettingsComposeLambda mode 1).
        repeat(4) { pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitShown(activity, "Expanded card")
        repeat(5) { pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(focusedShows(activity, "Expanded card"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val stored = { runBlocking { store.focusedPosterTrailerPlaybackTarget.first() } }
        awaitUntil { stored() == FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD }
        assertEquals(FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD, stored())
    }
}
