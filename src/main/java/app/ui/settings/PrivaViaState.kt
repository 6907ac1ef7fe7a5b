package app.ui.settings

/** What the connected PrivaVia account's dialog shows (SettingsComposeLambda mode 4): the account and the work under way. */
data class PrivaViaState(
    val username: String? = null,
    val statusText: String? = null,
    val errorText: String? = null,
    val connecting: Boolean = false,
    val disconnecting: Boolean = false,
)
