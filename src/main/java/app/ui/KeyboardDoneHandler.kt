/*
 * Ends text entry from a keyboard action: sets focusState to false, hides the software keyboard if
 * a controller was supplied, then moves focus to onDismiss.
 */
package app.ui

class KeyboardDoneHandler(
    val onDone: androidx.compose.ui.platform.SoftwareKeyboardController?,
    val onDismiss: androidx.compose.ui.focus.FocusRequester,
    val focusState: androidx.compose.runtime.MutableState<Any?>,
    val mode: Int,
) : (androidx.compose.foundation.text.KeyboardActionScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.text.KeyboardActionScope) {
        focusState.value = false
        if (onDone != null) {
            onDone.hide()
        }
        onDismiss.requestFocus()
    }
}
