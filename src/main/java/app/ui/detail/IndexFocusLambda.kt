package app.ui.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState

/** Selects [number] in [selection] when the chip it watches takes focus (CollectionEditorLambda kind 4). */
class IndexFocusLambda(
    val number: Int,
    val selection: MutableIntState,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        if ((state as FocusState).isFocused) {
            selection.intValue = number
        }
    }
}
