/*
 * Walks every entry of the settings home: for each pair it navigates to settings, clicks the
 * entry's label and records the route it reaches, then compares the recorded routes with the
 * expected list in order. A second pass focuses one entry, opens it with the D-pad center key and
 * checks that BACK gives it focus again.
 */
package com.sysalin.tv

import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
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

/** Each entry of the settings route's home opens the page it names; BACK from it focuses that entry again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsHomeTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun everyEntryOfTheSettingsHomeOpensItsPage() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        val navController = activity.navController!!
        // Pairs of a label resource and the route it opens; a null label stands for the entry
        // found by the literal text "TMDB".
        val pages = listOf(
            R.string.settings_appearance to "theme_settings", R.string.settings_layout to "layout_settings",
            R.string.settings_playback to "playback_settings", null to "tmdb_settings",
            R.string.trakt_name to "trakt", R.string.account_stat_addons to "addon_manager",
            R.string.settings_auth_qr_sign_in to "auth_qr_sign_in",
            R.string.settings_manage_profiles to "manage_profiles", R.string.settings_account to "account",
            R.string.about_title to "about", R.string.settings_licenses_attributions to "licenses_attributions",
        )
        val opened = mutableListOf<String>()
        for ((label, route) in pages) {
            navController.navigate("settings")
            awaitRoute(activity) { it == "settings" }
            // Gives the settings home time to compose before its label is searched, as clickText
            // throws when no clickable node shows the text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            clickText(activity, label?.let(activity::getString) ?: "TMDB")
            awaitRoute(activity) { it == route }
            // The current route is recorded rather than the awaited one: awaitUntil gives up
            // silently, so a route never reached shows up as a mismatch in the final comparison.
            opened += navController.currentBackStackEntry!!.destination.route!!
        }
        assertEquals(pages.map { it.second }, opened)

        // An entry opened with the remote has the focus again on BACK from its page.
        val playback = activity.getString(R.string.settings_playback)
        navController.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView, 3)
        // Focus is put on the entry first so the center key, sent through the activity, presses
        // this entry rather than whatever held focus.
        semanticsNodes(activity).first { it.shows(playback) }.config[SemanticsActions.RequestFocus].action!!.invoke()
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it == "playback_settings" }
        pressBack(activity)
        awaitRoute(activity) { it == "settings" }
        awaitUntil { settleDrawn(activity.window.decorView, 1); focusedShows(activity, playback) }
        assertTrue(focusedShows(activity, playback))
    }
}
