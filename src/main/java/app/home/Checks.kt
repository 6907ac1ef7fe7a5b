package app.home

import androidx.compose.runtime.State

/** Checks on held states (detail StateUpdater kind 2). */
object Checks {
    /** Whether [state] holds true. */
    fun isActive(state: State<Any?>): Boolean = state.value == true
}
