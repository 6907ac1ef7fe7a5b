package app.ui.settings

/** The home settings' event that sets the cards' border [width] (SettingsSelectionAction kind 8). */
data class SetCardBorderWidth(val width: Int) : CardAction()
