package app.ui.detail

/** Visibility of an on-screen control, as the detail page's effects read it. */
class ControlState(
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val dragged: Boolean,
)
