package app.privavia

import app.sync.SyncTrigger
import app.ui.DispatchingLambda
import app.ui.fetchLibraryOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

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

    /** Held while the order is read or replaced, so one load runs at a time. */
    val mutex = Mutex()

    /** The sync state as callers observe it. */
    val stateFlow: StateFlow<PrivaViaSyncState> get() = syncState

    private val json = Json { ignoreUnknownKeys = true }

    // Worked out from its name: the order stored for the active profile, or an empty one (time 0) when none is stored.
    suspend fun fetchOrder(): LibraryOrder {
        val stored = storage.getSnapshot(activeProfileId.value) ?: return LibraryOrder(0L)
        return runCatching { json.decodeFromString(LibraryOrder.serializer(), stored) }.getOrElse { LibraryOrder(0L) }
    }

    // Worked out from its caller (the startup sync's pull): stores [order] for the active profile, where fetchOrder reads it.
    suspend fun saveOrder(order: LibraryOrder) {
        mutex.withLock { storage.saveSnapshot(activeProfileId.value, json.encodeToString(LibraryOrder.serializer(), order)) }
    }

    // Worked out from its callers (PlaybackSync, PrivaViaSyncer): runs [block], a change of the [kinds] parts of the
    // library, for [scope] and returns its result.
    suspend fun <T> mutate(scope: PrivaViaAuthScope, @Suppress("UNUSED_PARAMETER") kinds: Set<SyncKeys>, block: suspend PrivaViaAuthScope.() -> T): T =
        scope.block()

    // Worked out from its name: the order last loaded into the sync state; null before the first load.
    fun getOrder(): LibraryOrder? = syncState.value.snapshot

    // Worked out from its name: loads the order again and keeps it in the sync state for the current sign-in.
    suspend fun refresh() {
        val scope = auth.currentScope()
        val order = fetchLibraryOrder(this)
        syncState.update { it.copy(scope = scope, snapshot = order) }
    }

    // Worked out from its name: starts a refresh for the current sign-in when the library sync rule (DispatchingLambda kind 20) lets [trigger] run.
    fun dispatchIntent(trigger: SyncTrigger) {
        coroutineScope.launch {
            if (DispatchingLambda(this@LibraryOrderStore, auth.currentScope(), trigger, 20).invoke() == true) refresh()
        }
    }
}
