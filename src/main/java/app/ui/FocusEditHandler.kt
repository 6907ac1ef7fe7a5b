package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A settings text field's focus (SectionContentLambda): losing focus ends editing and hides the
 * keyboard. Kinds 0 and 3 (fields that take text once focused) start editing and show the keyboard
 * on focus; kind 2's field starts editing by its key handler (EditKeyHandler).
 */
class FocusEditHandler(
    val keyboardController: SoftwareKeyboardController?,
    val isEditing: MutableState<Boolean>,
    val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (!state.isFocused) {
            isEditing.value = false
            keyboardController?.hide()
        } else if (kind != 2) {
            isEditing.value = true
            keyboardController?.show()
        }
    }
}
