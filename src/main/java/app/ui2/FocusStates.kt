package app.ui2

import androidx.compose.runtime.MutableState

/** Focus flags kept in states (app.ui.detail.MultiLambda kind 17), written from its use. */
object FocusStates {
    /** Whether [state] holds a focused flag (a state holding nothing counts as not focused). */
    @JvmStatic
    fun isFocused(state: MutableState<Any?>): Boolean = state.value as Boolean? ?: false
}
