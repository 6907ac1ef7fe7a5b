package app.library.ui

import kotlinx.coroutines.CoroutineScope

// Requests focus and shows the keyboard when the state flag is set
class ConditionalDismissAction(
    private val action: androidx.compose.ui.focus.FocusRequester,
    private val handle: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val visibleState: androidx.compose.runtime.MutableState<Any?>,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null or non-Boolean value fails this cast, and false does nothing.
        if (visibleState.value as Boolean) {
            action.requestFocus()
            // When there is no handle, only action.requestFocus() runs.
            if (handle != null) {
                (handle as androidx.compose.ui.platform.SoftwareKeyboardController).show()
            }
        }
    }
}
