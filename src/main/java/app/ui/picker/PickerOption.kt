package app.ui.picker

/** One option of a picker list: its [id] and the [label] its row shows. */
data class PickerOption(
    val id: String,
    val label: String,
)
