package app.setup

import com.sysalin.tv.domain.model.ServerConfiguration

/**
 * State of the server setup screen held by ServerSetupViewModel: the server in use, whether a check
 * runs, and the dialog with the server a discovery found or the error it hit.
 */
data class ServerCheckState(
    val activeServer: ServerConfiguration,
    val isChecking: Boolean = false,
    val showDialog: Boolean = false,
    val discoveredServer: ServerConfiguration? = null,
    val error: String? = null,
)
