package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsProperties
import com.richflix.tv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The playback settings page: each language row shows what its dialog picks (the subtitle row the device language,
 * the audio row its own pick, each keeping to its row), and the reset row, once confirmed, puts them back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlaybackSettingsPageTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    private fun row(activity: MainActivity, title: String) =
        semanticsNodes(activity).first { it.shows(title) }.config[SemanticsProperties.Text].map { it.text }

    @Test
    fun eachLanguageRowShowsItsPickAndResetRestoresTheDefaults() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("playback_settings")
        awaitRoute(activity) { it == "playback_settings" }
        settleDrawn(activity.window.decorView)
        val subtitles = activity.getString(R.string.essential_subtitle_language)
        val device = activity.getString(R.string.appearance_language_system)
        val audio = activity.getString(R.string.essential_audio_language)
        val original = activity.getString(R.string.audio_lang_original)

        clickText(activity, subtitles)
        settleDrawn(activity.window.decorView)
        clickInDialog(activity, device)
        assertEquals(listOf(subtitles, device), row(activity, subtitles))

        clickText(activity, audio)
        settleDrawn(activity.window.decorView)
        clickInDialog(activity, original)
        assertEquals(listOf(audio, original), row(activity, audio))
        assertEquals(listOf(subtitles, device), row(activity, subtitles))

        clickText(activity, activity.getString(R.string.action_clear))
        settleDrawn(activity.window.decorView)
        clickInDialog(activity, activity.getString(android.R.string.ok))
        assertEquals(listOf(audio, activity.getString(R.string.audio_lang_media_default)), row(activity, audio))
        assertEquals(listOf(subtitles, activity.getString(R.string.subtitle_none)), row(activity, subtitles))
    }
}
