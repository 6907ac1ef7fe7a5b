package app.ui.settings

/** One choice of a settings dialog: the text shown and the value it stands for. */
data class SettingsOption<T>(val label: String, val value: T)
