package search

import androidx.compose.runtime.MutableState

/**
 * Merged value callback. [kind] 15 (DebugDialogContentLambda's text field): the new text becomes
 * [state]'s value. No other kind has a caller.
 */
class ValueChangeLambda(
    private val state: MutableState<String>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> state.value = value as String
        }
    }
}
