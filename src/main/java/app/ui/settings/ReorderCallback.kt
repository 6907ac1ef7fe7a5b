package app.ui.settings

import androidx.compose.ui.focus.FocusRequester

/**
 * Merged click callback. [kind] 7 (DebugDialogContentLambda's card): moves focus to [focusRequester].
 * No other kind has a caller.
 */
class ReorderCallback(
    private val focusRequester: FocusRequester,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> focusRequester.requestFocus()
        }
    }
}
