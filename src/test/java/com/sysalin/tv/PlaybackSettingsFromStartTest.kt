package com.sysalin.tv

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.ui.settings.SettingsRoute2ViewModel
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The playback page, opened from the settings home: each language row shows what its dialog picks (the subtitle row
 * the device language, the audio row its own pick, each keeping to its row), as the size row its size; the picks are
 * kept in the player settings
 * and read back after a restart (the audio dialog then opens with its pick focused), and the reset row, once
 * confirmed, puts them back. At the page's end the first commit's torrent section (TorrentSettingsGroupContent) is
 * reached with the D-pad; its switches set the torrent engine's settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlaybackSettingsFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    private fun row(activity: MainActivity, title: String) =
        semanticsNodes(activity).first { it.shows(title) }.config[SemanticsProperties.Text].map { it.text }

    /** Waits until the row titled [title] shows [value], then checks it does. */
    private fun assertRow(activity: MainActivity, title: String, value: String) {
        awaitUntil { row(activity, title) == listOf(title, value) }
        assertEquals(listOf(title, value), row(activity, title))
    }

    private fun openPlaybackPage(activity: MainActivity) {
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView)
        clickText(activity, activity.getString(R.string.settings_playback))
        awaitRoute(activity) { it == "playback_settings" }
        settleDrawn(activity.window.decorView)
    }

    /** Clicks [text] until a dialog opens: while a pick is saved the page opens none (its open guard). */
    private fun openDialog(activity: MainActivity, text: String) {
        val shown = ShadowDialog.getLatestDialog()
        awaitUntil {
            clickText(activity, text)
            settleDrawn(activity.window.decorView, 1)
            ShadowDialog.getLatestDialog() !== shown
        }
    }

    @Test
    fun eachLanguageAndSizePickIsKeptOverARestartAndResetRestoresTheDefaults() {
        val first = startSignedIn()
        val activity = first.get().also { activity = it }
        openPlaybackPage(activity)
        val subtitles = activity.getString(R.string.essential_subtitle_language)
        val device = activity.getString(R.string.appearance_language_system)
        val audio = activity.getString(R.string.essential_audio_language)
        val original = activity.getString(R.string.audio_lang_original)
        assertTrue(semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.Focused) == true }.shows(subtitles))

        clickText(activity, subtitles)
        settleDrawn(activity.window.decorView)
        clickInDialog(activity, device)
        assertRow(activity, subtitles, device)

        openDialog(activity, audio)
        clickInDialog(activity, original)
        assertRow(activity, audio, original)
        assertRow(activity, subtitles, device)

        val size = activity.getString(R.string.cd_subtitles)
        openDialog(activity, size)
        clickInDialog(activity, "150")
        assertRow(activity, size, "150")
        first.pause().stop().destroy()

        val next = startSignedIn(layoutChosen = false).get().also { this.activity = it }
        openPlaybackPage(next)
        assertRow(next, audio, original)
        assertRow(next, subtitles, device)
        assertRow(next, size, "150")
        clickText(next, audio)
        settleDrawn(next.window.decorView)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView.also { settleDrawn(it) }
        assertTrue(composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .single { it.config.getOrNull(SemanticsProperties.Focused) == true }.shows(original))
        clickInDialog(next, original)

        openDialog(next, next.getString(R.string.action_clear))
        clickInDialog(next, next.getString(android.R.string.ok))
        assertRow(next, audio, next.getString(R.string.audio_lang_media_default))
        assertRow(next, subtitles, next.getString(R.string.subtitle_none))
        switchTorrentSettings(next)
    }

    /** The D-pad reaches the page's torrent section at its end; each switch's CENTER sets its torrent setting. */
    private fun switchTorrentSettings(activity: MainActivity) {
        val p2p = activity.getString(R.string.p2p_consent_title)
        val hideStats = activity.getString(R.string.settings_hide_torrent_stats)
        repeat(40) { if (!focusedShows(activity, p2p)) pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(focusedShows(activity, p2p))
        val torrent = ViewModelProvider(activity)[SettingsRoute2ViewModel::class.java].torrentSettings.settings
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { torrent.value.p2pEnabled }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(focusedShows(activity, hideStats))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { torrent.value.hideTorrentStats }
        assertTrue(torrent.value.p2pEnabled && torrent.value.hideTorrentStats)
    }
}
