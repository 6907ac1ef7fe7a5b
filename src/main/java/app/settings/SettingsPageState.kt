package app.settings

/** The state a settings page (SettingsComposables.SettingsPage) is drawn from; nothing in the code reads a field of it. */
class SettingsPageState
