package app.player

/** Follows the item whose addon sync is pending (IndexedLambda kind 9). In no file: written with the members called. */
interface AddonSyncManager {
    var selectedItem: Any?
    var pendingState: PendingSyncState?
    fun cancelSync()
    fun applyState(state: PendingSyncState)
}

/** A pending sync of [item] (IndexedLambda kind 9). In no file: written with the member called. */
class PendingSyncState(val item: Any?)
