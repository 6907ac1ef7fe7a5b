package app.auth

import app.setup.ServerCheckState

/** The server status row's state: the account screen's server check (active server, checking, error). */
typealias ServerStatusState = ServerCheckState
