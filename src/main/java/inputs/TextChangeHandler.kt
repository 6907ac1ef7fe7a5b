package inputs

import androidx.compose.runtime.MutableState

/** Kind 16: a text field's change, its text held. */
class TextChangeHandler(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        state.value = text
    }
}
