package app.ui.settings

/** The home settings' event that clears the stored ratings (SettingsSelectionAction kind 0). */
object ClearRatingsAction : CardAction()
