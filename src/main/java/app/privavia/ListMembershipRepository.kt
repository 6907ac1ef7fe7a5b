package app.privavia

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
)
