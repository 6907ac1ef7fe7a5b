package app.privavia

import app.library.model.LibraryCapabilities
import app.sync.SyncTrigger
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.ListMembershipChanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The PrivaVia library service as PrivaViaLibrarySource reads it: the sign-in ([refreshGate]), what its lists
 * allow, the user's lists, the library's and watchlist's membership changes, a refresh, and one title's membership
 * in the lists. Written from that file's calls alone; nothing in the code implements it yet.
 */
interface PrivaViaService {
    val refreshGate: StateFlow<AuthState2>
    val sourceStore: StateFlow<LibraryCapabilities>
    val uiState: StateFlow<List<PrivaViaLibraryList>>
    val libraryFlow: Flow<ListMembershipChanges>
    val sourceFlow: Flow<ListMembershipChanges>

    suspend fun refresh(trigger: SyncTrigger)

    fun observeMembership(itemId: String, itemType: String): Flow<Map<String, Boolean>>

    suspend fun snapshotMembership(entry: LibraryEntryInput): Map<String, Boolean>

    suspend fun applyChanges(entry: LibraryEntryInput, changes: ListMembershipChanges)
}
