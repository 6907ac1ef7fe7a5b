package app.privavia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The PrivaVia library sync of the active profile: snapshots are kept in [storage], the sign-in
 * is read from [auth], calls go through [api], and work runs in [coroutineScope].
 */
class LibraryOrderStore(
    private val storage: SnapshotRepository,
    val auth: PrivaViaCredentialStore,
    private val api: PrivaViaApiClient,
    private val activeProfileId: StateFlow<Int>,
    private val coroutineScope: CoroutineScope,
) {
    /** The sync of the tracked sign-in; it starts idle. */
    val syncState = MutableStateFlow(PrivaViaSyncState())

    /** The time sync decisions are made against, in epoch milliseconds. */
    val clock: () -> Long = System::currentTimeMillis

    /** Whether [scope] is the sign-in this store syncs for now (same profile and generation). */
    fun isTracked(scope: PrivaViaAuthScope?): Boolean = scope != null && scope == auth.currentScope()
}
