package app.ui.settings

/** The home settings' event that resets the cached ratings (SettingsSelectionAction kind 9). */
object CachedRatingsReset : CardAction()
