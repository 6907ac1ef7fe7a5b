/*
 * Adapts PrivaViaService and a PrivaViaTrackingStore to the LibrarySource contract. Each exposed
 * property is taken straight from the service or the tracking state, and each operation forwards
 * to one service call. Refreshes always run with a user-initiated trigger. Watchlist toggles are
 * computed locally before the service applies the changes.
 */
package app.privavia

import app.library.LibrarySource
import app.library.LibrarySourceKey
import app.sync.SyncTrigger
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.ListMembershipChanges

class PrivaViaLibrarySource(
    private val service: PrivaViaService,
    tracking: PrivaViaTrackingStore,
) : LibrarySource {
    override val key = LibrarySourceKey.PRIVAVIA
    override val accountStatus = service.refreshGate
    override val capabilities = service.sourceStore
    override val tracking = tracking.state
    override val rememberedLists = service.uiState
    override val libraryMembershipChanges = service.libraryFlow
    override val watchlistMembershipChanges = service.sourceFlow

    override suspend fun refreshFromIntegration() {
        service.refresh(SyncTrigger.USER_INITIATED)
    }

    /**
     * The watchlist key and every "privavia:list:" key count as transient. Other keys do not.
     */
    override fun isTransientIntegrationKey(key: String): Boolean {
        return key == "privavia:watchlist" ||
            key.startsWith("privavia:list:")
    }

    // Flips the watchlist flag while keeping every other membership entry.
    override fun trackingAfterOptimisticToggle(currentMembership: Map<String, Boolean>): Map<String, Boolean> {
        // For example, {"privavia:watchlist" to true, "privavia:list:7" to true} becomes watchlist
        // false with the list entry kept. A missing watchlist key counts as not true, so it is
        // added as true.
        return currentMembership +
            ("privavia:watchlist" to (currentMembership["privavia:watchlist"] != true))
    }

    override fun observeMembership(itemId: String, itemType: String) =
        service.observeMembership(itemId, itemType)

    override suspend fun libraryMembershipSnapshot(entry: LibraryEntryInput) =
        service.snapshotMembership(entry)

    override suspend fun applyLibraryMembershipChanges(
        entry: LibraryEntryInput,
        changes: ListMembershipChanges,
        persistRemembered: Boolean,
    ) {
        service.applyChanges(entry, changes)
    }
}
