package app.ui.settings

import actions.ConnectionStatus

/** A tracking service's connection as the tracking page reads it: its [status]. */
data class ConnectionHolder(val status: ConnectionStatus)
