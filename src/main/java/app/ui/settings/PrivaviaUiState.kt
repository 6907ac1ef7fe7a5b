package app.ui.settings

import app.privavia.PrivaViaAuthScope
import app.privavia.PrivaViaSyncState

/** PrivaviaViewModel's own part of its state: the sign-in whose authorization runs, and the last message. */
data class PrivaviaUiState(
    val pendingScope: PrivaViaAuthScope? = null,
    val authMessage: String? = null,
)

/**
 * What the PrivaVia connect dialog shows (PrivaviaViewModel.uiState): whether the profile is connected, its
 * sync, the authorization under way and its message, and whether this build names a client id.
 */
data class HomeUiState2(
    val isConnected: Boolean = false,
    val syncState: PrivaViaSyncState? = null,
    val pendingScope: PrivaViaAuthScope? = null,
    val hasClientId: Boolean = false,
    val isAuthorizing: Boolean = false,
    val isSyncing: Boolean = false,
    val isDisconnecting: Boolean = false,
    val profileId: Int? = null,
    val authMessage: String? = null,
)
