package app.library.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.CatalogFilter
import app.catalog.CatalogId
import app.auth.AuthManager
import app.catalog.LibraryRepository
import app.catalog.SafeFetchLambda
import app.library.LibrarySyncLambda
import app.profile2.ProfileRepository
import app.ui.settings.SyncAction
import cloud.CloudLibrary
import com.richflix.tv.R
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MetaPreview
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import positions.ListPositionState
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.SettingsRepository
import data.LibraryDataSource
import repository.WatchProgressRepository

/**
 * State of the library screen: the items of the chosen source and list, filtered by the selected type
 * tab, genre, year and watched state and ordered by the selected sort option. The collectors write
 * uiState with compare-and-set loops and pass each new state through [deriveState].
 */
@HiltViewModel
class LibraryViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val profileRepository: ProfileRepository,
    val libraryRepository: LibraryRepository,
    val watchProgressRepository: WatchProgressRepository,
    val authManager: AuthManager,
    val layoutPreferences: LayoutPreferenceDataStore,
) : ViewModel() {
    val uiState = MutableStateFlow(
        LibraryUiState(
            sourceMode = LibrarySourceMode.LOCAL,
            allItems = emptyList(),
            visibleItems = emptyList(),
            cloudLibrary = CloudLibrary(),
            visibleCloudItems = emptyList(),
            availableCloudProviders = emptyList(),
            availableCloudTypes = emptyList(),
            selectedCloudProviderId = null,
            selectedCloudType = null,
            cloudSearchQuery = "",
            resolvingCloudFileKey = null,
            cloudLibrarySettingsVersion = 0L,
            listTabs = emptyList(),
            availableTypeTabs = emptyList(),
            availableSortOptions = SortOption.localOptions,
            selectedListKey = null,
            selectedTypeTab = null,
            selectedSortOption = SortOption.ADDED_DESC,
            sortSelectionVersion = 0L,
            providerAddedOrder = null,
            availableGenres = emptyList(),
            availableYears = emptyList(),
            selectedGenre = null,
            selectedYear = null,
            selectedWatchedFilter = LibraryWatchedFilter.ALL,
            watchedMovieIds = emptySet(),
            watchedSeriesIds = emptySet(),
            isSysalinAccount = false,
            isTrackingAuthenticated = false,
            posterCardWidthDp = 0,
            posterCardCornerRadiusDp = 0,
            isLoading = true,
            isSyncing = false,
            errorMessage = null,
            transientMessage = null,
            listManagement = null,
            showManageDialog = false,
            manageSelectedListKey = null,
            listEditorState = null,
            listEditorError = null,
            pendingOperation = false,
            customPosterUrlPattern = "",
            customPosterEnabledScreens = emptySet(),
        ),
    )

    init {
        // The local source is the active profile's saved items (LibraryRepository): when an item was saved is
        // when it was listed, which the added sort reads. An item saved with no preview shows its id.
        // The first commit's LibraryStateRefresher builds the state from the source's nine inputs (CombinedFlow
        // id 0 bundles them): the local source alone, never syncing, with no list tabs, stored sort, list or type tab.
        viewModelScope.launch {
            val entries = libraryRepository.changes.map { items ->
                items.map { saved ->
                    val preview = saved.preview ?: MetaPreview(saved.id, ContentType.fromString(saved.type), saved.type, saved.id)
                    preview.toLibraryEntry().copy(listedAt = saved.updatedAt)
                }
            }
            val inputs = arrayOf<Flow<*>>(
                flowOf(LibrarySourceMode.LOCAL), flowOf(false), entries, flowOf(emptyList<LibraryListTab>()), flowOf(null),
                authManager.authState, flowOf(false), flowOf(null), flowOf(null),
            )
            CombinedFlow(inputs, 0).collect { LibraryStateRefresher(this@LibraryViewModel).refresh(it as DataBundle) }
        }
    }

    private fun MetaPreview.toLibraryEntry(): LibraryEntry = LibraryEntry(
        id = id,
        type = apiType,
        name = name,
        poster = poster,
        posterShape = posterShape,
        background = background,
        logo = logo,
        description = description,
        releaseInfo = releaseInfo,
        imdbRating = imdbRating,
        genres = genres,
        runtime = runtime,
        imdbId = imdbId,
    )

    /** The remote library providers (none: the local library is the only source). */
    val providerRegistry = LibraryProviderRegistry()

    /** Clears what belongs to a remote source: its provider order, list selection and list editing. */
    fun resetSourceState() {
        uiState.update {
            it.copy(providerAddedOrder = null, selectedListKey = null, manageSelectedListKey = null, listEditorState = null, showManageDialog = false)
        }
    }

    /** Written from its one caller (LibraryStateRefresher): the derived state needs nothing more for the local source, so it is kept as it is. */
    fun reconcileState(state: LibraryUiState): LibraryUiState = state

    /** A sort chosen by the user that the sort preference has not stored yet: the profile id and the option. */
    var pendingSortOverride: Pair<Int, SortOption>? = null

    /** The watched movie ids last handed over; a StateUpdateCollector (id 1) writes them before the state. */
    val selectedIds = MutableStateFlow<Set<String>>(emptySet())

    init {
        // The watched marks and finished titles of the active profile (WatchProgressRepository) feed the watched filter.
        // The movies watched on Trakt count too once the library's Trakt runner has a repository (SafeFetchLambda
        // kind 2: a failed load gives none).
        val traktWatched = flow {
            emit(emptySet<String>())
            libraryRepository.requestRunner.repository?.let { trakt ->
                @Suppress("UNCHECKED_CAST")
                emit(coroutineScope { SafeFetchLambda(trakt, false, 2)(this) } as Set<String>)
            }
        }
        viewModelScope.launch {
            watchProgressRepository.watchedHistoryItemsFlow.combine(traktWatched) { local, trakt -> local + trakt }
                .collect(StateUpdateCollector(this@LibraryViewModel, 1))
        }
        viewModelScope.launch { watchProgressRepository.watchedHistoryItemsFlow.collect(StateUpdateCollector(this@LibraryViewModel, 2)) }
    }

    /** Publishes the state again, re-derived (a StateUpdateCollector calls it on each active profile index). */
    fun publishState() {
        uiState.update { deriveState(it) }
    }

    /** The running cloud library load; a change of the cloud settings cancels it. */
    var cloudLoadJob: Job? = null

    /** Counts the provider-order loads; a LibrarySourceCollector drops the result of any but the latest. */
    val ranksRequestId = MutableStateFlow(0)

    /** The profile and source the manage-lists dialog was opened for; its editors act only while [isCurrentScope] holds. */
    var userId: ListPositionState? = null

    /** True while [scope] is the active profile and the shown source. */
    fun isCurrentScope(scope: ListPositionState?): Boolean =
        scope != null && scope.profileId == profileRepository.activeProfileId.value &&
            scope.sourceMode == uiState.value.sourceMode

    /** The screen's sync requests for single entries, in the order sent; nothing in the code collects them yet. */
    val syncRequests = MutableSharedFlow<LibrarySyncLambda>(extraBufferCapacity = 64)

    /** Takes the screen's request to sync one entry. */
    fun send(event: LibrarySyncLambda) {
        syncRequests.tryEmit(event)
    }

    /**
     * The state with the cloud search applied (app.ui.FunctionReferenceAdapter kind 9 hands it the typed query): the
     * cloud library holds no files here (visibleCloudItems stays empty), so there is nothing to filter.
     */
    fun applyCloudSearch(state: LibraryUiState): LibraryUiState = state

    /** Applies [update] to the open list editor (app.ui.FunctionReferenceAdapter kinds 11 to 13); none open, nothing. */
    fun updateEditor(update: (TraktListEditorState) -> TraktListEditorState) {
        uiState.update { it.copy(listEditorState = it.listEditorState?.let(update)) }
    }

    /** The screen's requests to open the cloud library setup; nothing in the code collects them yet. */
    val cloudSetupRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Asks for the cloud library setup to open (the connection card's connect button). */
    fun openCloudLibrarySetup() {
        cloudSetupRequests.tryEmit(Unit)
    }

    /**
     * Drops the cloud library's connection (the connection card's disconnect button): the library
     * takes the state of cloud settings with no connection keys, enabled as before.
     */
    fun clearCloudLibraryConfig() {
        viewModelScope.launch {
            UpdatePlaybackStateLambda(this@LibraryViewModel)(CloudLibrarySettingsSnapshot(uiState.value.cloudLibrary.enabled, ArrayList()))
        }
    }

    /** The personal list selected in the manage-lists dialog, or null when it no longer exists. */
    fun selectedManagedList(): LibraryListTab? {
        val state = uiState.value
        return state.listTabs.firstOrNull {
            it.key == state.manageSelectedListKey && it.type == LibraryListTab.Type.PERSONAL
        }
    }

    /*
     * The four members below were worked out from their one caller, app.ui.screens.ReceiverActionFunction (which no
     * file builds): the manage-lists dialog's moves and delete go through the library's Trakt requests (SyncAction
     * kinds 3 and 4, whose runner has no API or sign-in, so they fail with its message); no service lists the cloud
     * library's items (see openFile), so a cloud refresh has nothing to reload.
     */

    fun refreshCloudLibrary() {
    }

    /** Moves the selected personal list one place up ([up]) or down among the personal lists. */
    fun moveSelectedList(up: Boolean) {
        val list = selectedManagedList() ?: return
        val personal = uiState.value.listTabs.filter { it.type == LibraryListTab.Type.PERSONAL }.toMutableList()
        val from = personal.indexOf(list)
        val to = if (up) from - 1 else from + 1
        if (to !in personal.indices) return
        personal.add(to, personal.removeAt(from))
        runListAction(null, R.string.trakt_library_error_reorder_lists_failed, SyncAction(4, libraryRepository, ArrayList(personal.map { it.listId ?: it.key })))
    }

    fun deleteSelectedList() {
        val list = selectedManagedList() ?: return
        runListAction(null, R.string.trakt_library_error_delete_list_failed, SyncAction(3, libraryRepository, list.listId ?: list.key))
    }

    /**
     * Runs a list [action] while no other runs, with [LibraryUiState.pendingOperation] up meanwhile. Done, the editor
     * closes and [successMessage] shows (none when null); failed, the failure's message (else [failureMessage]) shows
     * and stays as the editor's error.
     */
    fun runListAction(successMessage: Int?, failureMessage: Int, action: suspend () -> Any?) {
        if (uiState.value.pendingOperation) return
        uiState.update { it.copy(pendingOperation = true, listEditorError = null) }
        viewModelScope.launch {
            val failure = runCatching { action() }.exceptionOrNull()
            val error = failure?.let { it.message ?: context.getString(failureMessage) }
            uiState.update {
                it.copy(pendingOperation = false, listEditorError = error, listEditorState = if (failure == null) null else it.listEditorState)
            }
            (error ?: successMessage?.let { app.ui.FunctionReferenceAdapter(context).invoke(it) as String })?.let(::showError)
        }
    }

    /*
     * The four members below were worked out from their caller (app.ui.DeferredAction): a focused entry's
     * details load once per id, the newest load cancelling the one before; no state holds an entry's details
     * and no cloud service resolves a file, so a load only records its id and a file is handed on as it is.
     */

    /** The ids whose details were asked for; an entry's details load only while its id is not here. */
    val requestedIds = mutableSetOf<String>()

    /** The running details load; a newer one cancels it. */
    var syncJob: Job? = null

    /** Loads the details of the entry [id] of [type]: records the id as asked for (no state holds the details). */
    suspend fun loadEntryDetails(id: String, type: String) {
        requestedIds.add(id)
    }

    /** Opens [file] of the cloud item [id]: no cloud service resolves it, so it is handed on to [onResolved] as it is. */
    fun openFile(id: CatalogId, file: CatalogFilter, onResolved: (CatalogFilter) -> Unit) {
        onResolved(file)
    }

    /** Shows [message] briefly: the first commit's StateCollectorLambda (kind 8) clears it after a delay. */
    fun showError(message: String) {
        uiState.update { it.copy(transientMessage = message) }
        viewModelScope.launch { StateCollectorLambda(8, this@LibraryViewModel)(this) }
    }

    /*
     * What the first commit's StateCollectorLambda (kinds 0 to 7, started with the view model) collects: the
     * library's refresh and update notices, the remote source (none is registered, so it lists nothing), the
     * settings' flag, the layout store's cloud flags, view mode and sort order, and the selected watched filter.
     */
    val refreshNotifier = LibraryNotifier()
    val updateNotifier = LibraryNotifier()
    val librarySource = LibraryDataSource { emptyFlow() }
    val settingsRepository = SettingsRepository(context)
    val selectedFilter = uiState.map { it.selectedWatchedFilter }

    init {
        for (kind in 0..7) viewModelScope.launch { StateCollectorLambda(kind, this@LibraryViewModel)(this) }
    }

    /**
     * Recomputes what depends on the items and the selections: the type tabs, genres and years on
     * offer, the selections that are no longer on offer (dropped), and the visible items.
     */
    fun deriveState(state: LibraryUiState): LibraryUiState {
        val allLabel = context.getString(R.string.library_type_all)
        val typeTabs = listOf(TypeTab(TypeTab.ALL.key, allLabel)) +
            state.allItems.map { it.type }.distinct().map { TypeTab(it, it) }
        val selectedType = state.selectedTypeTab?.let { selected -> typeTabs.firstOrNull { it.key == selected.key } }
            ?: typeTabs.first()
        val ofType = if (selectedType.key == TypeTab.ALL.key) state.allItems else state.allItems.filter { it.type == selectedType.key }
        val genres = ofType.flatMap { it.genres }.distinct().sorted()
        val years = ofType.mapNotNull { it.year() }.distinct().sortedDescending()
        val genre = state.selectedGenre?.takeIf { it in genres }
        val year = state.selectedYear?.takeIf { it in years }
        val filtered = ofType.filter { entry ->
            (genre == null || genre in entry.genres) &&
                (year == null || entry.year() == year) &&
                when (state.selectedWatchedFilter) {
                    LibraryWatchedFilter.ALL -> true
                    LibraryWatchedFilter.WATCHED -> isWatched(state, entry)
                    LibraryWatchedFilter.UNWATCHED -> !isWatched(state, entry)
                }
        }
        return state.copy(
            availableTypeTabs = typeTabs,
            selectedTypeTab = selectedType,
            availableGenres = genres,
            availableYears = years,
            selectedGenre = genre,
            selectedYear = year,
            visibleItems = sort(state, filtered),
        )
    }

    private fun isWatched(state: LibraryUiState, entry: LibraryEntry): Boolean =
        if (entry.type == "movie") entry.id in state.watchedMovieIds else entry.id in state.watchedSeriesIds

    /** The provider's order applies only to the source, list and type tab it was loaded for. */
    private fun sort(state: LibraryUiState, items: List<LibraryEntry>): List<LibraryEntry> =
        when (state.selectedSortOption) {
            SortOption.DEFAULT -> {
                val order = state.providerAddedOrder?.takeIf {
                    it.sourceMode == state.sourceMode && it.listKey == state.selectedListKey &&
                        it.typeTab.key == state.selectedTypeTab?.key
                }
                if (order == null) {
                    items
                } else {
                    items.sortedBy { order.ranks["${it.type}:${it.id}"] ?: Int.MAX_VALUE }
                }
            }
            SortOption.ADDED_DESC -> items.sortedByDescending { if (it.listedAt > 0L) it.listedAt else it.lastUpdated }
        }

    private fun LibraryEntry.year(): String? = releaseInfo?.take(4)?.takeIf { it.length == 4 && it.all(Char::isDigit) }
}
