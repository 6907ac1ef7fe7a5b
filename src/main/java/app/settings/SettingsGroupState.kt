package app.settings

/** The state a settings group (SettingsComposables.SettingsGroup) is drawn from; nothing in the code reads a field of it. */
class SettingsGroupState
