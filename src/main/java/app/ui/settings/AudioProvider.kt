package app.ui.settings

/** What settings SyncAction kind 0 stores: whether the bellebex switch is on. */
data class AudioProvider(val enabled: Boolean)
