package app.ui.settings

/**
 * The state of a task started from the advanced settings; the advanced header shows a progress
 * indicator in every state but [Idle]. Only Idle is named in the sources.
 */
sealed interface AdvancedTaskState {
    data object Idle : AdvancedTaskState
}
