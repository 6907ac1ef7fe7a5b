package app.ui.dialogs

import androidx.compose.runtime.MutableState

/** A dialog's clear button (settings ScreenContentLambda kind 2): empties the field and its error. */
class StateClearAction(val valueState: MutableState<Any?>, val errorState: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        valueState.value = ""
        errorState.value = null
    }
}
