package app.ui.settings

/** A held value that a state update copies into another state (detail StateUpdater). */
class ValueHolder(val value: Any?)
