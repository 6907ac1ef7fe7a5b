/*
 * Holds the library screen's whole state as one data class with read-only properties: local
 * library entries, cloud files with their provider and type filters, list, type, sort, genre, year
 * and watched selections, display sizes, loading and message flags, and list-management dialog
 * state.
 */
package app.library.ui

import cloud.CloudLibrary
import cloud.CloudLibraryFilter
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import lists.TraktListManagementCapabilities

/**
 * Both the full entry list and its visible subset are kept, as are the cloud library and its
 * visible items. Because this is a data class, equality compares every property, with lists and
 * sets compared by content, so a copy that changes any one property, such as a selection or a
 * version counter, is unequal to the original.
 */
data class LibraryUiState(
    val sourceMode: LibrarySourceMode,
    val allItems: List<LibraryEntry>,
    val visibleItems: List<LibraryEntry>,
    val cloudLibrary: CloudLibrary,
    val visibleCloudItems: List<CloudLibraryResource>,
    val availableCloudProviders: List<CloudLibraryProviderTab>,
    val availableCloudTypes: List<CloudLibraryFilter>,
    val selectedCloudProviderId: String?,
    val selectedCloudType: CloudLibraryFilter?,
    val cloudSearchQuery: String,
    val resolvingCloudFileKey: String?,
    val cloudLibrarySettingsVersion: Long,
    val listTabs: List<LibraryListTab>,
    val availableTypeTabs: List<TypeTab>,
    val availableSortOptions: List<SortOption>,
    val selectedListKey: String?,
    val selectedTypeTab: TypeTab?,
    val selectedSortOption: SortOption,
    val sortSelectionVersion: Long,
    val providerAddedOrder: LibraryRanks?,
    val availableGenres: List<String>,
    val availableYears: List<String>,
    val selectedGenre: String?,
    val selectedYear: String?,
    val selectedWatchedFilter: LibraryWatchedFilter,
    val watchedMovieIds: Set<String>,
    val watchedSeriesIds: Set<String>,
    val isSysalinAccount: Boolean,
    val isTrackingAuthenticated: Boolean,
    val posterCardWidthDp: Int,
    val posterCardCornerRadiusDp: Int,
    val isLoading: Boolean,
    val isSyncing: Boolean,
    val errorMessage: String?,
    val transientMessage: String?,
    val listManagement: TraktListManagementCapabilities?,
    val showManageDialog: Boolean,
    val manageSelectedListKey: String?,
    val listEditorState: TraktListEditorState?,
    /** The list editor's last failure (LibraryViewModel.runListAction); null when none. */
    val listEditorError: String?,
    val pendingOperation: Boolean,
    val customPosterUrlPattern: String,
    val customPosterEnabledScreens: Set<String>
)
