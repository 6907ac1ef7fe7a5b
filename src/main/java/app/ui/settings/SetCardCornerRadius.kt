package app.ui.settings

/** The home settings' event that sets the cards' corner [radius] (SettingsSelectionAction kind 8). */
data class SetCardCornerRadius(val radius: Int) : CardAction()
