package app.setup

/** Counts for the connected account, shown from AccountUiState.connectedStats. No caller reads a member yet. */
class AccountStats
