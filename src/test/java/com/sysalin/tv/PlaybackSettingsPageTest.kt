package com.sysalin.tv

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.richflix.tv.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The playback settings page shows the subtitle language picked in its language dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlaybackSettingsPageTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    /** The screen lays out when it draws; the test draws no frames, so it lays [root]'s Compose roots out itself. */
    private fun settle(root: View) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        composeRoots(root).forEach { it.measureAndLayoutForTest() }
    }

    @Test
    fun pickingTheDeviceLanguageShowsItOnTheSubtitleRow() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("playback_settings")
        awaitRoute(activity) { it == "playback_settings" }
        settle(activity.window.decorView)
        val title = activity.getString(R.string.essential_subtitle_language)
        val device = activity.getString(R.string.appearance_language_system)
        clickText(activity, title)
        settle(activity.window.decorView)
        // The language list is a dialog, a window of its own.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        settle(dialog)
        composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.shows(device) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity.window.decorView)
        val row = semanticsNodes(activity).first { it.shows(title) }
        assertEquals(listOf(title, device), row.config[SemanticsProperties.Text].map { it.text })
    }
}
