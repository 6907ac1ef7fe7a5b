package app.ui.settings

import actions.ConnectionStatus

/** A tracking service's connection as the tracking page reads it: its [status], and whether a sign-in [isLoading]. */
data class ConnectionHolder(val status: ConnectionStatus, val isLoading: Boolean = false)
