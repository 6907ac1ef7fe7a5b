package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Switches the search header between the text field and the T9 keypad (SearchScreenContent): flips
 * [keyboardVisible]. The focus requester is the one the shown input takes.
 */
class KeyboardToggleAction(
    val scope: Any?,
    val keyboardVisible: MutableState<Any?>,
    val focusRequester: FocusRequester,
    val kind: Int,
) : () -> Unit {
    constructor(keyboardVisible: MutableState<Any?>, focusRequester: FocusRequester) : this(null, keyboardVisible, focusRequester, 1)

    override fun invoke() {
        keyboardVisible.value = keyboardVisible.value != true
    }
}
