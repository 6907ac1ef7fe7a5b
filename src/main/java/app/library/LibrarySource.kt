package app.library

import app.library.model.LibraryCapabilities
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.ListMembershipChanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A remote source of the library (PrivaViaLibrarySource): its account, what its lists allow, its tracked and
 * remembered lists and its membership changes, and the membership of one title in its lists (keyed by list key).
 * Written from PrivaViaLibrarySource, with only the members it gives.
 */
interface LibrarySource {
    val key: LibrarySourceKey
    val accountStatus: StateFlow<*>
    val capabilities: StateFlow<LibraryCapabilities>
    val tracking: StateFlow<*>
    val rememberedLists: StateFlow<*>
    val libraryMembershipChanges: Flow<ListMembershipChanges>
    val watchlistMembershipChanges: Flow<ListMembershipChanges>

    suspend fun refreshFromIntegration()

    fun isTransientIntegrationKey(key: String): Boolean

    fun trackingAfterOptimisticToggle(currentMembership: Map<String, Boolean>): Map<String, Boolean>

    fun observeMembership(itemId: String, itemType: String): Flow<Map<String, Boolean>>

    suspend fun libraryMembershipSnapshot(entry: LibraryEntryInput): Map<String, Boolean>

    suspend fun applyLibraryMembershipChanges(entry: LibraryEntryInput, changes: ListMembershipChanges, persistRemembered: Boolean)
}
