/*
 * Runs the search and discover page for a Hilt view model. A query of two or more trimmed
 * characters starts a search over addon catalogs that accept a search extra. A shorter query
 * resets the search and falls back to a discover browser over catalogs that do not require search.
 * Search rows are kept in rowsByKey, ordered by rowOrder, and published to uiState by refreshRows.
 * Each search captures requestGeneration, and isCurrentQuery lets later work detect a cancelled or
 * superseded query. init and onEvent start work as coroutines in viewModelScope, and the jobs are
 * kept in fields so a newer request can cancel the older one.
 */
package app.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.AddonRepository
import app.catalog.CatalogRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.sysalin.tv.data.local.DiscoverSelectionStore
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.LibraryStore
import com.sysalin.tv.data.local.SearchHistoryStore
import com.sysalin.tv.data.local.WatchedSeriesStateHolder
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.catalogRowLegacyKey
import com.sysalin.tv.domain.model.enabledAddons
import com.sysalin.tv.domain.model.skipStep
import com.sysalin.tv.domain.model.stableKey
import com.sysalin.tv.domain.model.supportsExtra
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import app.profile2.ProfileRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import release.ReleaseDates
import app.catalog.MetaRepository
import repository.WatchProgressRepository
import ui.poster.LibraryViewModel

@HiltViewModel
class SearchViewModel @Inject constructor(
    internal val addonRepository: AddonRepository,
    internal val catalogRepository: CatalogRepository,
    internal val metaRepository: MetaRepository,
    internal val discoverSelectionDataStore: DiscoverSelectionStore,
    internal val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    internal val searchHistoryDataStore: SearchHistoryStore,
    internal val watchProgressRepository: WatchProgressRepository,
    watchedSeriesStateHolder: WatchedSeriesStateHolder,
    internal val posterOptions: LibraryViewModel,
    @ApplicationContext internal val context: Context,
    libraryStore: LibraryStore,
    profileRepository: ProfileRepository,
) : ViewModel() {
    /**
     * The single writable state; every change goes through update with copy, so a change that
     * races another one is retried on the newer value rather than lost.
     */
    internal val mutableUiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = mutableUiState.asStateFlow()
    @JvmField
    internal val mutableExpandedIds = MutableStateFlow<Set<String>>(emptySet())
    val expandedIds: StateFlow<Set<String>> = mutableExpandedIds.asStateFlow()

    /** Each result row's scroll (first visible item, its offset) by row key; a row composed again starts there. */
    val rowScrollPositions = mutableMapOf<String, Pair<Int, Int>>()

    /** The row and item last focused among the results, where focus returns when the page is composed again. */
    var focusedRowKey: String? = null
    /** Set once a row's focus and scroll positions are saved to be restored (app.ui.SwitchLambda kind 19). */
    var restorePending: Boolean = false

    /** The title whose detail a result's click asks to open, by id and type (app.ui.SwitchLambda kind 16). */
    val detailRequest = MutableStateFlow<Pair<String, String?>?>(null)

    /**
     * Because a StateFlow only emits a new distinct value, opening the same id and type twice in a
     * row emits once unless the value was reset in between.
     */
    fun openDetails(id: String, type: String?) {
        detailRequest.value = id to type
    }
    /**
     * Starts at -1, before any result item has had focus.
     */
    var focusedItemIndex: Int = -1

    /** Set while the page restores its focus (CatalogCallbacks mode 0 ends it); no line reads it. */
    var isRestoringFocus: Boolean = false

    internal val watchedSeries = watchedSeriesStateHolder.watchedSeriesIds

    /** The ids saved in the active profile's local library; discover posters show them as saved. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val libraryItemIds: StateFlow<Set<String>> = profileRepository.activeProfileId
        .flatMapLatest { profileId -> libraryStore.dataStoreFactory.forProfile(profileId, LibraryStore.STORE_NAME).data }
        .map { prefs -> libraryStore.readItems(prefs).mapTo(HashSet()) { it.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * Search rows by key; a row is copied with isLoading set while its next page loads, and
     * cleared again by clearRowLoading.
     */
    internal val rowsByKey = LinkedHashMap<String, CatalogRow>()
    /**
     * Row keys in display order; refreshRows falls back to the already published row with the same
     * stableKey when a key has no entry in rowsByKey.
     */
    internal val rowOrder = mutableListOf<String>()

    /**
     * At most one discover refresh runs, because scheduleRefresh cancels this job before starting
     * the next.
     */
    internal var refreshJob: Job? = null
    private var rowUpdateJob: Job? = null
    private var queryJob: Job? = null
    private var suggestJob: Job? = null
    /**
     * Paging cursor state for search results; updateQuery clears it together with exhausted and
     * pageIndex once the query drops under two characters, and ClearQuery clears the cursor fields
     * too.
     */
    internal var pendingCursor: String? = null
    internal var pendingCursorKey: String? = null
    internal var exhausted: Boolean = false
    internal var pageIndex: Int = 0
    /** Set when more results are requested while no pending results are left. */
    internal var loadMoreRequested: Boolean = false
    /** When set, published rows get today's date applied. */
    internal var showReleaseDates: Boolean = false
    private var metaJob: Job? = null
    private var lastSearchKey: String? = null
    internal var hasPendingSearch = false
    private var searchJob: Job? = null
    /**
     * Together with searchJob, this stops updateQuery from restarting a search for the same
     * trimmed query while that search is still active.
     */
    internal var activeQuery: String? = null
    /**
     * cancelSearchJobs raises this by one. A search captures the value at launch, so once the
     * value has moved on, isCurrentQuery is false for that search.
     */
    internal var requestGeneration = 0L
    internal var loadJobs: List<Job> = emptyList()
    /**
     * A concurrent set, since each job removes itself from a completion handler that may run on
     * another thread while cancelSearchJobs iterates it.
     */
    private val runningJobs = ConcurrentHashMap.newKeySet<Job>()

    /**
     * A flat catalog search's results (channel.tuner.ChannelTaskLambda.searchCatalog; in no file, written from that
     * use): the ids already listed, the list as it is built and as last published.
     */
    internal val seenSearchIds = mutableSetOf<String>()
    internal val searchResultsBuilder = mutableListOf<SearchResultItem>()
    internal var searchResults: List<SearchResultItem> = emptyList()

    /**
     * Wraps a preview with its content type and the name of the addon that returned it.
     */
    internal fun mapMetaToItem(meta: MetaPreview, type: ContentType, addonName: String): SearchResultItem? =
        SearchResultItem(meta, type, addonName)

    internal var focusedRowIndex: Int = -1
    internal var catalogIndexByKey: Map<String, Int> = emptyMap()

    /**
     * The coroutines start in this order but then run side by side. Each SearchEffectsCollector
     * gets its own kind number, and kinds 2 through 6 are five separate coroutines.
     */
    init {
        viewModelScope.launch(block = SearchEffectsCollector(this, 0))
        posterOptions.bindScope(viewModelScope)
        viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.searchUseCase() } }
        for (effect in 2..6) viewModelScope.launch(block = SearchEffectsCollector(this, effect))
        viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.watchedSeriesUseCase() } }
        viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.homeRowsUseCase() } }
    }

    /**
     * fetchMetaIfNeeded skips any id already in this set; it is a concurrent set so coroutines may
     * add ids from any thread.
     */
    internal val requestedMetaIds = ConcurrentHashMap.newKeySet<String>()

    /**
     * Volatile so that suggestionsFor, called from event handling, sees the latest list reference
     * written by another coroutine.
     */
    @JvmField
    @Volatile
    internal var extraSuggestions: List<String> = emptyList()

    /**
     * Stale loads change nothing. A load launched at generation 4 returns early if a newer query
     * has moved the generation to 5 or changed the submitted text. It also returns early if the
     * row is already not loading.
     */
    internal fun clearRowLoading(generation: Long, rowKey: String, query: String) {
        if (!isCurrentQuery(generation, query) || rowsByKey[rowKey]?.isLoading != true) return
        // The elvis return keeps a null from being stored if the row has gone from the map.
        rowsByKey[rowKey] = rowsByKey[rowKey]?.copy(isLoading = false) ?: return
        scheduleRowLoad()
    }

    // ───── Discover ─────

    internal suspend fun loadCatalogs() {
        // With discover off, nothing is marked as loading and no addons are read.
        if (mutableUiState.value.discoverLocation == DiscoverLocation.OFF) return
        mutableUiState.update { it.copy(discoverLoading = true) }

        // A failure leaves discover uninitialized, so a later loadHomeRows call tries again.
        val installedAddons = try {
            // Only the enabled addons among those installed are used, and only the first emission
            // of the installed list is read.
            com.sysalin.tv.domain.model.enabledAddons(addonRepository.installedAddons.first())
        } catch (e: Exception) {
            mutableUiState.update {
                it.copy(discoverInitialized = false, discoverLoading = false)
            }
            return
        }

        // A catalog is listed for discover unless it has a required search extra. For example, a
        // catalog with an optional search extra stays, while one whose search extra is required is
        // dropped. Its genre choices come from the first extra named genre, in any letter case, or
        // are empty.
        val discoverCatalogs = installedAddons.flatMap { addon ->
            addon.catalogs
                .filter { catalog ->
                    !catalog.supportsExtra("search") ||
                        catalog.extra.none { it.name.equals("search", ignoreCase = true) && it.isRequired }
                }
                .map { catalog ->
                    val genreOptions = catalog.extra
                        .firstOrNull { it.name.equals("genre", ignoreCase = true) }
                        ?.options
                        ?: emptyList()
                    DiscoverCatalog(
                        key = catalogRowLegacyKey(
                            addonId = addon.id,
                            type = catalog.apiType,
                            catalogId = catalog.id
                        ),
                        addonId = addon.id,
                        addonName = addon.displayName,
                        addonBaseUrl = addon.baseUrl,
                        catalogId = catalog.id,
                        catalogName = catalog.name,
                        type = catalog.apiType,
                        genres = genreOptions,
                        supportsSkip = catalog.supportsExtra("skip"),
                        skipStep = catalog.skipStep()
                    )
                }
        }

        // Choice order is the saved catalog key, then the current selection, then the first
        // catalog. With no catalogs, preferred is null, so the type falls back to "movie" and no
        // page is fetched.
        val savedKey = discoverSelectionDataStore.savedCatalogKey()
        val preferred = discoverCatalogs.firstOrNull { it.key == savedKey }
            ?: discoverCatalogs.firstOrNull { it.key == mutableUiState.value.selectedDiscoverCatalogKey }
            ?: discoverCatalogs.firstOrNull()

        // Any earlier results are cleared, and paging restarts at page 1 with more results
        // assumed.
        mutableUiState.update {
            it.copy(
                installedAddons = installedAddons,
                discoverInitialized = true,
                discoverLoading = false,
                discoverCatalogs = discoverCatalogs,
                selectedDiscoverType = preferred?.type ?: "movie",
                selectedDiscoverCatalogKey = preferred?.key,
                selectedDiscoverGenre = null,
                discoverResults = emptyList(),
                pendingDiscoverResults = emptyList(),
                discoverHasMore = true,
                discoverPage = 1
            )
        }

        if (preferred != null) {
            // The first page fetch runs in its own coroutine, beside the refresh scheduled next.
            viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.fetchDiscoverPageUseCase(preferred) } }
        }

        scheduleRefresh(immediate = true)
    }

    /** Interleaves per-index option lists into a single de-duplicated list, taking
     *  the i-th entry of every list before moving on to the next index. */
    private fun mergeGenreOptions(
        perCatalog: ConcurrentHashMap<Int, List<String>>,
        total: Int
    ): List<String> {
        // Indexes missing from the map are skipped. For example, {0: [A, B], 1: [B, C, D]} with
        // total 2 adds A and B at i = 0, then C at i = 1 (B is already present), then D at i = 2,
        // giving [A, B, C, D].
        val orderedLists = (0 until total).mapNotNull { perCatalog[it] }
        val result = LinkedHashSet<String>()
        val maxLen = orderedLists.maxOfOrNull { it.size } ?: 0
        for (i in 0 until maxLen) {
            for (opts in orderedLists) {
                val v = opts.getOrNull(i)
                if (v != null) result += v
            }
        }
        return result.toList()
    }

    internal fun refreshRows() {
        // Rows with no items are left out whether or not they are loading, so an empty row is
        // never published.
        mutableUiState.update { state ->
            val orderedRows = rowOrder.mapNotNull { rowsByKey[it] ?: state.catalogRows.firstOrNull { row -> stableKey(row) == it } }
                .filter { row ->
                    if (row.isLoading) {
                        val first = row.items.firstOrNull()
                        first?.id?.startsWith("__placeholder_") == true || row.items.isEmpty().not()
                    } else {
                        row.items.isNotEmpty()
                    }
                }
            // Placeholder rows that are still loading are left without a date.
            val release = if (showReleaseDates) {
                // The date is read once per refresh, so every row in one publish gets the same
                // day.
                val today = LocalDate.now()
                orderedRows.map {
                    if (it.isLoading && it.items.firstOrNull()?.id?.startsWith("__placeholder_") == true) it
                    else ReleaseDates.withDate(it, today)
                }
            } else orderedRows

            state.copy(catalogRows = release)
        }
    }

    /**
     * The raw text is shown as typed, while the trimmed text drives the search. For example, " a "
     * trims to "a", which is too short, so the search is reset; "ab " gives the submitted query
     * "ab".
     */
    fun updateQuery(raw: String, force: Boolean = false, keepSuggestions: Boolean = false) {
        val query = raw.trim()
        if (!keepSuggestions) suggestJob?.cancel()
        mutableUiState.update {
            it.copy(
                query = raw,
                submittedQuery = query.takeIf { q -> q.length >= 2 }.orEmpty(),
                suggestions = if (keepSuggestions) it.suggestions else emptyList()
            )
        }

        // A short query tears down every part of the running search and its paging state,
        // publishes no rows, and then asks loadHomeRows to set up discover if it has not been set
        // up yet.
        if (query.length < 2) {
            cancelSearchJobs()
            rowUpdateJob?.cancel()
            rowsByKey.clear()
            rowOrder.clear()
            exhausted = false
            pageIndex = 0
            pendingCursor = null
            pendingCursorKey = null
            mutableUiState.update { it.copy(isSearching = false, error = null, catalogRows = emptyList()) }
            loadHomeRows()
            return
        }

        // force does not bypass this check; it is only passed on to the search use case.
        if (activeQuery == query && searchJob?.isActive == true) return
        cancelSearchJobs()
        // The generation is read after cancelSearchJobs has raised it, so this search owns the new
        // value.
        val generation = requestGeneration
        activeQuery = query
        searchJob = viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.searchCatalogsUseCase(generation, query, force) } }
    }

    /**
     * Lower rank sorts first: 0 for exact, 1 for prefix, 2 for contains, 3 when every query token
     * is a prefix of a different value token. Other entries are dropped. The query is compared as
     * given against the lowercased value. For example, the query "knight dark" against "The Dark
     * Knight" is not contained in it. Its tokens match "knight" and then "dark", so the entry gets
     * rank 3.
     */
    private fun rankSuggestions(query: String, source: Collection<String>): List<String> {
        val scored = mutableListOf<Pair<String, Int>>()
        for (raw in source) {
            val value = raw.lowercase()
            val rank = when {
                value == query -> 0
                value.startsWith(query) -> 1
                value.contains(query) -> 2
                else -> {
                    // A query with fewer than two tokens gets no token match, so only ranks 0 to 2
                    // can apply to it.
                    val queryTokens = query.split(NON_WORD_SPLIT).filter { it.isNotEmpty() }
                    if (queryTokens.size < 2) null
                    else {
                        val valueTokens = value.split(NON_WORD_SPLIT).filter { it.isNotEmpty() }.toMutableList()
                        val tokenMatch = queryTokens.all { token ->
                            val idx = valueTokens.indexOfFirst { it.startsWith(token) }
                            // Removing the matched token stops one value token from serving two
                            // query tokens; for example, "dark dar" does not match "dark".
                            if (idx >= 0) { valueTokens.removeAt(idx); true } else false
                        }
                        if (tokenMatch) 3 else null
                    }
                }
            }
            if (rank != null) scored += raw to rank
        }
        // Ties in rank go to the shorter string, then to alphabetical order; the original strings
        // are returned, not the lowercased ones.
        return scored.sortedWith(compareBy<Pair<String, Int>> { it.second }.thenBy { it.first.length }.thenBy { it.first })
            .map { it.first }
    }

    private fun cancelSearchJobs() {
        // The generation is raised first, so results that arrive after the cancel fail
        // isCurrentQuery. Clearing activeQuery lets the next updateQuery start a new search for
        // the same text.
        requestGeneration += 1L
        searchJob?.cancel()
        searchJob = null
        loadJobs.forEach { it.cancel() }
        loadJobs = emptyList()
        runningJobs.forEach { it.cancel() }
        runningJobs.clear()
        activeQuery = null
    }

    /**
     * Repeated short queries do not reload discover once it is initialized or loading; after a
     * failed loadCatalogs, discoverInitialized is false again, so this retries.
     */
    internal fun loadHomeRows() {
        val current = mutableUiState.value
        if (current.discoverLocation == DiscoverLocation.OFF) return
        if (current.discoverInitialized || current.discoverLoading) return
        viewModelScope.launch(block = SearchEffectsCollector(this, 8))
    }

    /**
     * A catalog is searchable when it supports search and no required extra other than search; for
     * example, one that also requires genre is left out.
     */
    internal fun buildSearchableCatalogs(installedAddons: List<Addon>): List<Pair<Addon, CatalogDescriptor>> =
        installedAddons.flatMap { addon ->
            addon.catalogs
                .filter { c ->
                    c.supportsExtra("search") &&
                        c.extra.all { extra -> !extra.isRequired || extra.name.equals("search", ignoreCase = true) }
                }
                .map { catalog -> addon to catalog }
        }

    // ───── Shared helpers ─────

    private fun scheduleRefresh(immediate: Boolean) {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.refreshDiscoverUseCase(immediate) } }
    }

    /**
     * Rapid row changes are coalesced: each call cancels the pending row update and starts a new
     * one.
     */
    internal fun scheduleRowLoad() {
        rowUpdateJob?.cancel()
        rowUpdateJob = viewModelScope.launch(block = SearchEffectsCollector(this, 9))
    }

    /**
     * Both checks must pass. A search started at generation 7 for "abc" stays current only while
     * the generation is still 7 and the trimmed submitted query is still "abc".
     */
    internal fun isCurrentQuery(generation: Long, query: String): Boolean =
        generation == requestGeneration && uiState.value.submittedQuery.trim() == query

    internal companion object {
        /**
         * Splits on runs of anything that is not a Unicode letter or digit, so "spider-man 2"
         * gives spider, man and 2.
         */
        val NON_WORD_SPLIT = "[^\\p{L}\\p{N}]+".toRegex()
    }

    fun onEvent(event: SearchEvent) {
        when (event) {
            is QueryChanged -> {
                val raw = event.query
                // Shown suggestions are narrowed to those that fit the new text; if none fit, the
                // previous list stays rather than showing an empty one.
                mutableUiState.update {
                    it.copy(
                        query = raw,
                        isSearching = false,
                        error = null,
                        catalogRows = if (raw.trim().length < 2) emptyList() else it.catalogRows,
                        suggestions = suggestionsFor(it.suggestions, raw.trim().lowercase())
                            .ifEmpty { it.suggestions }
                    )
                }

                // Any running search stops at once on each keystroke. A query of two or more
                // characters is then handed to the debounced use case, while a shorter one goes
                // straight to updateQuery to reset.
                cancelSearchJobs()
                queryJob?.cancel()
                val q = raw.trim()
                if (q.length >= 2) {
                    queryJob = viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.debouncedSearchUseCase(raw) } }
                } else {
                    this@SearchViewModel.updateQuery(raw)
                }

                suggestJob?.cancel()
                // A blank query yields no suggestions, since only the empty dynamic source is
                // ranked. A one-character query is ranked against recent and extra suggestions.
                if (q.length < 2) {
                    mutableUiState.update {
                        it.copy(suggestions = suggestionsFor(emptyList(), q.lowercase()))
                    }
                } else if (q != mutableUiState.value.submittedQuery.trim() || mutableUiState.value.catalogRows.isEmpty()) {
                    suggestJob = viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.suggestionsUseCase(q) } }
                }
            }
            ClearSearch -> {
                queryJob?.cancel()
                // Re-runs the current text with force set; queryJob is cancelled first so a
                // pending debounced search cannot follow it.
                this@SearchViewModel.updateQuery(uiState.value.query, force = true)
            }
            SubmitSearch -> {
                val current = mutableUiState.value
                // With no submitted query, the typed text is used instead. Nothing is submitted
                // unless at least one real item, one without the placeholder id prefix, exists in
                // the published or pending rows.
                val submittedQuery = current.submittedQuery.trim().ifBlank { current.query.trim() }
                if (submittedQuery.length >= 2 &&
                    (current.catalogRows.any { row -> row.items.any { !it.id.startsWith("__placeholder_") } } ||
                        rowsByKey.values.any { row -> row.items.any { !it.id.startsWith("__placeholder_") } })
                ) {
                    viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.submitSearchUseCase(submittedQuery) } }
                }
            }
            LoadMoreRequested -> {
                viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.loadMoreRequestedUseCase() } }
            }
            is RemoveRecentSearch -> {
                val target = event.query
                viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.removeRecentSearchUseCase(target) } }
            }
            is LoadMoreCatalog -> {
                val catalogId = event.catalogId
                val addonId = event.addonId
                val type = event.type

                // The row is found by addon, type and catalog together. A row that is already
                // loading or has no more pages is ignored, and so is a blank submitted query.
                val rowEntry = rowsByKey.entries.firstOrNull { 
                    it.value.addonId == addonId && it.value.apiType == type && it.value.catalogId == catalogId 
                } ?: return
                
                val rowKey = rowEntry.key
                val row = rowEntry.value

                if (row.isLoading || !row.hasMore) return

                val generation = requestGeneration
                val query = mutableUiState.value.submittedQuery.trim()
                if (query.isBlank()) return
                
                // Marking the row as loading before the fetch makes a second request for it return
                // early at the isLoading check.
                rowsByKey[rowKey] = row.copy(isLoading = true)
                scheduleRowLoad()

                val job = viewModelScope.launch {
                    app.home.PlaybackStatsLambda().searchCatalog(this@SearchViewModel, row, catalogId, query, addonId, rowKey, generation)
                }

                // Tracking the job lets cancelSearchJobs cancel it, and the generation passed in
                // lets its results be checked against the current query.
                runningJobs += job
                job.invokeOnCompletion { runningJobs.remove(job) }
            }
            is SelectDiscoverType -> {
                val type = event.type
                val catalogs = mutableUiState.value.discoverCatalogs
                val preferredKey = mutableUiState.value.selectedDiscoverCatalogKey
                // The selected catalog is kept if it has the new type; otherwise the first catalog
                // of that type is used. With none, no page is fetched but the refresh still runs.
                val nextCatalog = catalogs.filter { it.type == type }
                    .let { typed -> typed.firstOrNull { it.key == preferredKey } ?: typed.firstOrNull() }
                mutableUiState.update {
                    it.copy(
                        selectedDiscoverType = type,
                        selectedDiscoverCatalogKey = nextCatalog?.key,
                        selectedDiscoverGenre = null,
                        discoverResults = emptyList(),
                        pendingDiscoverResults = emptyList(),
                        discoverHasMore = true,
                        discoverPage = 1
                    )
                }
                if (nextCatalog != null) {
                    viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.fetchDiscoverPageUseCase(nextCatalog) } }
                }
                scheduleRefresh(immediate = true)
            }
            is SelectDiscoverCatalog -> {
                val key = event.catalogKey
                // An unknown catalog key is ignored and changes no state.
                val selectedCatalog = mutableUiState.value.discoverCatalogs.firstOrNull { it.key == key } ?: return
                mutableUiState.update {
                    it.copy(
                        selectedDiscoverType = selectedCatalog.type,
                        selectedDiscoverCatalogKey = selectedCatalog.key,
                        selectedDiscoverGenre = null,
                        discoverResults = emptyList(),
                        pendingDiscoverResults = emptyList(),
                        discoverHasMore = true,
                        discoverPage = 1
                    )
                }
                viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.fetchDiscoverPageUseCase(selectedCatalog) } }
                scheduleRefresh(immediate = true)
            }
            is ResetFilters -> {
                val genre = event.genre
                // Only the genre changes; the paging reset means the refresh below starts from
                // page 1 for that genre.
                mutableUiState.update {
                    it.copy(
                        selectedDiscoverGenre = genre,
                        discoverResults = emptyList(),
                        pendingDiscoverResults = emptyList(),
                        discoverHasMore = true,
                        discoverPage = 1
                    )
                }
                scheduleRefresh(immediate = true)
            }
            ShowMoreResults -> {
                val pending = mutableUiState.value.pendingDiscoverResults
                if (pending.isNotEmpty()) {
                    // Held results are shown in batches of 50. For example, 120 pending results
                    // show 50 and keep 70, then 50 more and keep 20.
                    val batch = pending.take(50)
                    val rest = pending.drop(50)
                    mutableUiState.update {
                        it.copy(
                            discoverResults = it.discoverResults + batch,
                            pendingDiscoverResults = rest
                        )
                    }
                } else {
                    // The request is recorded even when no page can be scheduled at that moment.
                    loadMoreRequested = true
                    val current = mutableUiState.value
                    // A further page is scheduled only with a query under two characters, more pages
                    // available, no page already loading and nothing pending.
                    if (current.query.trim().length < 2 &&
                        current.discoverHasMore &&
                        !current.discoverLoadingMore &&
                        current.pendingDiscoverResults.isEmpty()
                    ) {
                        scheduleRefresh(immediate = false)
                    }
                }
            }
            ClearQuery -> {
                pendingCursor = null
                pendingCursorKey = null
                cancelSearchJobs()
                val submitted = uiState.value.submittedQuery
                // Re-applies the submitted query, or the typed text if none was submitted. Since
                // cancelSearchJobs has cleared activeQuery, a query of two or more characters
                // starts a new search.
                this@SearchViewModel.updateQuery(submitted.ifBlank { uiState.value.query }, force = false, keepSuggestions = false)
            }
        }
    }

    /**
     * Only one meta fetch runs at a time, because a new id cancels the previous fetch. The id is
     * not added to requestedMetaIds here.
     */
    fun fetchMetaIfNeeded(id: String, type: String) {
        if (id.isBlank() || requestedMetaIds.contains(id)) return
        metaJob?.cancel()
        metaJob = viewModelScope.launch { with(this@SearchViewModel) { this@SearchViewModel.fetchMetaUseCase(id, type) } }
    }

    /**
     * The query is used as given, while values are lowercased before comparison, so callers pass a
     * lowercased query. With a blank query, recent and extra suggestions are skipped and every
     * dynamic entry ranks as a prefix match, shortest first. Duplicates are removed regardless of
     * letter case, and at most 8 suggestions are returned.
     */
    fun suggestionsFor(
        dynamicSource: Collection<String>,
        query: String
    ): List<String> {
        val sources = (if (query.isBlank()) emptyList() else rankSuggestions(query, mutableUiState.value.recentSearches + extraSuggestions)) +
            rankSuggestions(query, dynamicSource)
        return sources.distinctBy { it.lowercase() }.take(8)
    }
}
