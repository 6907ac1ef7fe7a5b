package app.settings

/** The state a settings list (SettingsComposables.SettingsList) is drawn from; nothing in the code reads a field of it. */
class SettingsListState
