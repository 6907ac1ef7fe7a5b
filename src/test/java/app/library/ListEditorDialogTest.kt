/*
 * Drives the list editor dialog as a user would. A plain Compose host activity draws
 * ListEditorDialog from a create-mode state held in Compose state, and the test finds the dialog's
 * own window and acts on the semantics nodes of its compose roots. The name callback copies typed
 * text into that state and the save callback reads the name back, so the last assertion shows the
 * text went from the field through the state to Save.
 */
package app.library

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import app.library.model.LibraryCapabilities
import app.library.ui.EditorAction
import app.library.ui.ListEditorDialog
import app.library.ui.TraktListEditorState
import com.sysalin.tv.composeRoots
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.domain.model.LibraryListPrivacy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ListEditorDialogTest {
    /** The list editor's form is the first commit's PersonDetailContent (variant 0): the name typed and Save pressed. */
    @Test
    fun typedNameIsSavedThroughTheFirstCommitsForm() {
        // Held as Compose state so that the name callback's copy recomposes the dialog with the
        // typed text; it starts with an empty name.
        var state by mutableStateOf(TraktListEditorState(EditorAction.CREATE, null, "", "", LibraryListPrivacy.PRIVATE))
        var saved: String? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().windowFocusChanged(true).get()
        activity.setContent {
            // Only two callbacks do work: the fourth copies the typed text into state, and the
            // seventh records state.name as saved; the others are no-ops.
            ListEditorDialog(state, LibraryCapabilities(listOf(LibraryListPrivacy.PRIVATE), false, false), false,
                { state = state.copy(name = it) }, {}, {}, { saved = state.name }, {})
        }
        settleDrawn(activity.window.decorView)
        // The dialog draws in its own window, so its decor view is settled and searched apart from
        // the activity's.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView.also { settleDrawn(it) }
        // A function, so the nodes are queried again after each settle, since recomposition
        // replaces them.
        fun nodes() = composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        // The name field takes input while it holds focus (its read-only flag follows its focus).
        nodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.RequestFocus].action!!.invoke()
        settleDrawn(dialog)
        // SetText goes through the field's value callback, which writes the text into state.
        nodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Watch later"))
        settleDrawn(dialog)
        // Of the nodes showing Save, the first clickable one is taken as the button.
        nodes().first { it.shows("Save") && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        settleDrawn(dialog)
        // The save callback read state.name at click time, so this shows the typed text was in
        // state before Save was pressed.
        assertEquals("Watch later", saved)
    }
}
