package app.privavia

import app.sync.SyncTrigger
import kotlinx.coroutines.CoroutineScope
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
}
