package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** A settings text field's Done (SectionContentLambda kind 3): ends editing, hides the keyboard and submits. */
@Suppress("UNUSED_PARAMETER")
class SubmitDoneHandler(
    val kind: Int,
    val onSubmit: () -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val isEditing: MutableState<Boolean>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        isEditing.value = false
        keyboardController?.hide()
        onSubmit()
    }
}
