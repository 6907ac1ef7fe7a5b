package app.privavia

import app.sync.SyncTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * PrivaVia list membership of the active profile: calls go through [api], the library sync is
 * [sync], the sign-in is read from [auth], and jobs run in [coroutineScope].
 */
class ListMembershipRepository(
    private val api: PrivaViaApiClient,
    private val sync: LibraryOrderStore,
    private val auth: PrivaViaCredentialStore,
    private val activeProfileId: StateFlow<Int>,
    val coroutineScope: CoroutineScope,
) {
    /** Whether a list sync for [scope] should run now: only for the connected sign-in it belongs to. */
    fun shouldSync(scope: PrivaViaAuthScope, trigger: SyncTrigger): Boolean {
        val state = auth.state.value
        return state.isConnected && scope == auth.currentScope()
    }

    /** The time sync decisions are made against, in epoch milliseconds. */
    val clock: () -> Long = System::currentTimeMillis

    /** Runs list syncs one at a time. */
    val syncQueue = SyncQueue()

    /** The last list sync's status; null before the first. */
    val syncState = MutableStateFlow<SyncStatus?>(null)

    // Worked out from its name: the list sync of [scope] is the library sync's refresh, run while [scope] is still the tracked sign-in.
    suspend fun performSync(scope: PrivaViaAuthScope) {
        if (sync.isTracked(scope)) sync.refresh()
    }

    // Worked out from its name: an automatic list sync of the current sign-in (ProgressSyncLambda kind 0).
    suspend fun sync() {
        ProgressSyncLambda(this, auth.currentScope(), SyncTrigger.AUTOMATIC).invoke()
    }
}
