/*
 * Signs in, opens a settings page, saves a key, then stores "GRPA" in a field edited through its
 * own dialog and reopens that dialog to press DEL in it. Each dialog is a window of its own, so
 * its Compose roots are found from ShadowDialog's latest dialog and laid out there, not through
 * the activity's window.
 */
package com.sysalin.tv

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A settings field reopened on a stored value (the release-groups editor on "GRPA") has its caret at the end: DEL gives "GRP". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsFieldCaretFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun aReopenedFieldDeletesItsLastCharacter() {
        val activity = startSignedIn().get().also { activity = it }
        openSettingsEntry(activity, activity.getString(R.string.bellebex_title), "bellebex_settings", "TorBox")
        clickText(activity, "TorBox")
        typeInDialog(activity, "key-abcd1234")
        clickInDialog(activity, activity.getString(R.string.action_save))
        // The key shows masked down to its last four characters ("key-abcd1234" as "******1234"),
        // so this text confirms the save before the page scrolls.
        awaitShown(activity, "******1234")
        // Index 30 brings the release-groups row into the list so its label can be clicked.
        semanticsNodes(activity).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(30)
        settleDrawn(activity.window.decorView)
        val groups = activity.getString(R.string.bellebex_stream_release_groups_required)
        clickText(activity, groups)
        typeInDialog(activity, "GRPA")
        clickInDialog(activity, activity.getString(R.string.action_save))
        clickText(activity, groups)
        settleDrawn(activity.window.decorView)
        // The reopened editor is now the latest dialog; DEL goes straight to its window as a down
        // and up pair.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        settleDrawn(dialog.window!!.decorView)
        // Unmerged nodes keep the field's own EditableText.
        assertTrue(composeRoots(dialog.window!!.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "GRP" })
    }
}
