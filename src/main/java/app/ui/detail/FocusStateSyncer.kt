/*
 * Turns focus callbacks into writes on a shared Compose state, with kind choosing between
 * recording an int target on gaining focus and recording a focus Boolean.
 */
package app.ui.detail

class FocusStateSyncer(
    val target: Int,
    val state: androidx.compose.runtime.MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                val focusState = state as androidx.compose.ui.focus.FocusState
                // For kind 0 the held state must really be a MutableIntState, or this cast throws.
                val mutableState = this.state as androidx.compose.runtime.MutableIntState
                // Losing focus writes nothing, so the last focused target stays recorded. The
                // write is skipped when the value already equals target.
                if ((focusState as androidx.compose.ui.focus.FocusState).hasFocus) {
                    if (mutableState.intValue != target) {
                        mutableState.intValue = target
                    }
                }
            }
            else -> {
                val isFocused = state as Boolean
                // Only an instance built with target 0 stores the flag. Any other target ignores
                // the event.
                if (target == 0) {
                    this.state.value = isFocused
                }
            }
        }
    }
}
