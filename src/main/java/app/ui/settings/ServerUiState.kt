package app.ui.settings

/** Whether the server starts with the app and with sign-in. */
data class ServerSettings(
    val launchOnStart: Boolean = false,
    val launchOnLogin: Boolean = false,
)

/** The server settings screen's state: its [settings], address and last error; no server has run yet. */
data class ServerUiState(
    val settings: ServerSettings = ServerSettings(),
    @JvmField val serverUrl: String? = null,
    val errorMessage: String? = null,
)
