package app.settings

/** The state a settings detail (SettingsComposables.SettingsDetail) is drawn from; nothing in the code reads a field of it. */
class SettingsDetailState
