package app.ui.settings

/**
 * One settings row as the player's rows read it: the subtitle shown under the row's title and whether
 * the row is locked (a locked row is shown disabled, its value still shown).
 */
data class SettingItem(val subtitle: String?, val locked: Boolean)
