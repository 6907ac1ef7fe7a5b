package app.ui

class KeyboardDoneHandler(
    val onDone: x2.n2_2?,
    val onDismiss: androidx.compose.ui.focus.FocusRequester,
    val focusState: androidx.compose.runtime.MutableState<Any?>,
    val mode: Int,
) : (m0.u0_2) -> Unit {
    override fun invoke(scope: m0.u0_2) {
        // The focus flag is cleared first. onDismiss runs whether or not onDone is given.
        focusState.value = false
        if (onDone != null) {
            (onDone as x2.m1_2).a()
        }
        onDismiss.requestFocus()
    }
}
