/*
 * Merges one DataBundle of library inputs into the view model's UI state. It picks the active
 * list, the list being managed, the type tab and the sort option, then passes the result through
 * deriveState and reconcileState. A compare-and-set loop writes the new state, so concurrent
 * writers never overwrite each other's changes.
 */
package app.library.ui

import app.network.remoteProvider
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.richflix.tv.R

internal class LibraryStateRefresher(
    private val owner: LibraryViewModel,
) {
    fun refresh(input: DataBundle) {
        val sourceMode = input.sourceMode
        val isSyncing = input.isSyncing
        val items = input.items as List<LibraryEntry>
        val listTabs = input.listTabs as List<LibraryListTab>
        val persistedSortOptionKey = input.persistedSortKey
        val authState = input.authState
        val isTrackingAuthenticated = input.isTrackingAuthenticated
        val persistedListTabKey = input.persistedListKey
        val persistedTypeTabKey = input.persistedTypeKey
        val uiState = owner.uiState
        val mode = uiState.value.sourceMode
        // The reset runs once, before the loop, when the source mode differs from the state's mode
        // or tracking is not authenticated. Each loop pass then works from the state as it stands
        // after the reset.
        if (mode != sourceMode || !isTrackingAuthenticated) {
            owner.resetSourceState()
        }

        // Each pass rebuilds the state from the latest value and retries if another writer changed
        // uiState between the read and the write.
        while (true) {
            val current = uiState.value
            val mode = sourceMode
            val lists = listTabs

            // List selection only applies to an authenticated remote source.
            val selectedListKey = if (mode.remoteProvider() != null && isTrackingAuthenticated) {
                // The order is the current selection if it still exists, then the persisted key if
                // it exists, then the first list. For example, with lists [a, b], current z and
                // persisted b, the result is b.
                var result = current.selectedListKey
                if (result != null && lists.none { it.key == result }) {
                    result = null
                }
                result ?: if (persistedListTabKey != null && lists.any { it.key == persistedListTabKey }) {
                    persistedListTabKey
                } else {
                    null
                } ?: lists.firstOrNull()?.key
            } else {
                null
            }
            val manageSelectedListKey = run {
                val existing = current.manageSelectedListKey
                // The existing key is kept only when it names a PERSONAL list. Otherwise the first
                // personal list is used, or null if there is none.
                if (lists.any { it.key == existing && it.type == LibraryListTab.Type.PERSONAL }) {
                    existing
                } else {
                    lists.firstOrNull { it.type == LibraryListTab.Type.PERSONAL }?.key
                }
            }
            val selectedTypeTab = current.selectedTypeTab
                ?: persistedTypeTabKey?.let { TypeTab(it, "") }
                ?: TypeTab(TypeTab.ALL.key, owner.context.getString(R.string.library_type_all))
            val sortOptions = if (mode.remoteProvider() != null && isTrackingAuthenticated) {
                SortOption.trackingOptions
            } else {
                SortOption.localOptions
            }
            val defaultSortOption = if (mode.remoteProvider() != null && isTrackingAuthenticated) {
                SortOption.DEFAULT
            } else {
                SortOption.ADDED_DESC
            }
            val persistedSortOption = persistedSortOptionKey?.let { key ->
                SortOption.all.firstOrNull { it.key == key }
            }
            // A pending sort choice is only honoured for the profile it was made in.
            val pendingSort = owner.pendingSortOverride
            val pendingSortOption = if (pendingSort != null && pendingSort.first != owner.profileRepository.activeProfileId.value) {
                null
            } else {
                pendingSort?.second
            }
            // The order is pending, then persisted, then current, and a choice outside the mode's
            // sortOptions falls back to the default. For example, a tracking-only sort persisted
            // while in local mode becomes ADDED_DESC, provided it is missing from localOptions.
            val selectedSort = (pendingSortOption ?: persistedSortOption ?: current.selectedSortOption)
                ?.takeIf { it in sortOptions }
                ?: defaultSortOption
            // Only the local source with a full account turns this flag on.
            val showPrivaViaSection = mode == LibrarySourceMode.LOCAL && authState is AuthState.FullAccount
            // This is null when the mode has no remote provider, or when the registry or service
            // yields none.
            val remoteControlCapabilities = mode.remoteProvider()
                ?.let { owner.providerRegistry.find(it) }
                ?.service()
                ?.capabilities
            val next = owner.reconcileState(
                owner.deriveState(
                    current.copy(
                        sourceMode = mode,
                        allItems = items,
                        listTabs = lists,
                        availableSortOptions = sortOptions,
                        selectedListKey = selectedListKey,
                        selectedTypeTab = selectedTypeTab,
                        selectedSortOption = selectedSort,
                        isSysalinAccount = showPrivaViaSection,
                        isTrackingAuthenticated = isTrackingAuthenticated,
                        isLoading = isSyncing && items.isEmpty(),
                        isSyncing = isSyncing,
                        listManagement = remoteControlCapabilities,
                        manageSelectedListKey = manageSelectedListKey,
                    ),
                ),
            )
            if (uiState.compareAndSet(current, next)) {
                break
            }
        }
    }
}
