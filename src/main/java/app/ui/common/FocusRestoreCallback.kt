package app.ui.common

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Runs after the detail list's key navigation has moved focus to another row (kind 2): the row the
 * handler moved to becomes the focused row and its column starts at 0. [pendingFocus] (the target
 * still waiting for the scroll) is the handler's to clear.
 */
class FocusRestoreCallback(
    val lastFocusedRow: MutableIntState,
    val pendingFocus: MutableState<Any?>,
    val focusedRow: MutableIntState,
    val focusedColumn: MutableIntState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        focusedRow.intValue = lastFocusedRow.intValue
        focusedColumn.intValue = 0
    }
}
