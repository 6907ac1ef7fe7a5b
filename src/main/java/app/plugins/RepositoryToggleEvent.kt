package app.plugins

/** The plugins screen's switch on a plugin repository's row: the repository's id and the switch's new state. */
data class RepositoryToggleEvent(val id: String, val enabled: Boolean)
