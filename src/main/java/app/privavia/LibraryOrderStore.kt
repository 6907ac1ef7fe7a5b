package app.privavia

import kotlinx.coroutines.CoroutineScope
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
)
