package app.actions

/** The controls panel's state; its summary line is shown under the panel's action buttons. */
data class ControlsUiState(
    val summary: String,
)
