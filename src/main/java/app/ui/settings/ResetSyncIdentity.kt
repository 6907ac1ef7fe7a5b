package app.ui.settings

/** The home settings' event that resets the sync identity (SettingsSelectionAction kind 1). */
object ResetSyncIdentity : CardAction()
