package focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Written from its one use (RenderLambda's content cards, kind 7): a card taking the focus puts its [key] in [state]. */
class FocusKeyLambda(
    val key: String,
    val state: MutableState<Any?>,
    val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        if (focus.isFocused) state.value = key
    }
}
