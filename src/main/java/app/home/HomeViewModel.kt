package app.home

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.AddonRepository
import app.catalog.CatalogError
import app.catalog.CatalogLoaded
import app.catalog.CatalogRepository
import app.catalog.LibraryRepository
import app.catalog.MetaRepository
import app.profile2.RichflixEndpoint
import app.sync.StartupSyncService
import app.tmdb.TmdbMetadataService
import app.sync.TraktWatchHistoryService
import com.sysalin.tv.data.local.AddonLocalStore
import com.sysalin.tv.data.local.CollectionStore
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.SettingsDataStore
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.local.WatchedSeriesStateHolder
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.ListMembershipChanges
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.TmdbSettings
import com.sysalin.tv.domain.model.catalogRowLegacyKey
import com.sysalin.tv.domain.model.homeCatalogs
import com.sysalin.tv.domain.model.legacyKey
import com.sysalin.tv.domain.model.catalogRowStableKey
import com.sysalin.tv.domain.model.enabledAddons
import com.sysalin.tv.domain.model.skipStep
import com.sysalin.tv.domain.model.supportsExtra
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.privavia.PrivaViaApiClient
import io.github.jan.supabase.auth.Auth
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import profile.ProfileManager
import repository.NextEpisodeRepository
import repository.PostersRepository
import repository.WatchProgressRepository

/**
 * The home screen's state holder. The screen reads [uiState]; the collectors, loaders and card
 * actions of the home package write [mutableUiState] and the caches below, which are shared by
 * coroutines on several dispatchers (hence the concurrent maps and the callers' locks).
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    val profileManager: ProfileManager,
    val addonRepository: AddonRepository,
    val startupSyncService: StartupSyncService,
    val tmdbSettingsDataStore: TmdbSettingsDataStore,
    val catalogRepository: CatalogRepository,
    val watchedSeriesStateHolder: WatchedSeriesStateHolder,
    val watchProgressRepository: WatchProgressRepository,
    val metaRepository: MetaRepository,
    val postersRepository: PostersRepository,
    val settingsDataStore: SettingsDataStore,
    val traktWatchHistoryService: TraktWatchHistoryService,
    val nextEpisodeRepository: NextEpisodeRepository,
    val libraryRepository: LibraryRepository,
    val cwEnrichmentCache: AddonLocalStore,
    val collectionStore: CollectionStore,
    val tmdbService: TmdbMetadataService,
    private val privaViaRepositoryLazy: dagger.Lazy<PrivaViaApiClient>,
    @ApplicationContext context: Context,
    supabaseAuth: Auth,
    client: OkHttpClient,
) : ViewModel() {

    /** The PrivaVia API client (ProgressFetchLambda asks it for a rating), built on first use. */
    val privaViaRepository: PrivaViaApiClient get() = privaViaRepositoryLazy.get()

    /** The watch-progress store under the name ContinueWatchingResolver gives it. */
    val progressRepository: WatchProgressRepository get() = watchProgressRepository

    @JvmField val mutableUiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = mutableUiState.asStateFlow()

    /** The shown rows as StateUpdateCoroutine reads and replaces them, and the latest rebuild's snapshot it publishes. */
    val mutableBackdropState = HomeRowsHolder(mutableUiState)
    private val rowSnapshots = MutableStateFlow<HomeSnapshot?>(null)

    /**
     * The sync sources (none is registered yet), the series' cached episode lists (by "series:" or "tv:" and the
     * id) and the series watched to the end, as the first commit's MultiStateSuspendLambda kind 8 reads them.
     */
    val sourceManager = sources.SourceManager { null }
    val seriesEpisodesCache: MutableMap<String, Set<Pair<Int, Int>>> = LinkedHashMap()
    val completedSeriesStore = CompletedSeriesStore()

    /**
     * What the first commit's home input reads (SuspendTask kinds 9 to 12: HomeInputs.kt); no line fills them, so
     * they hold nothing yet.
     */
    val catalogState = HomeCatalogState()
    val repository: Any? = app.catalog.CatalogRowSync()
    val catalogStore = HomeCatalogStore()
    val addonStore = HomeAddonStore()
    val userInteractionTimestamp = MutableStateFlow(0L)
    var snapshotOptions: Any? = null
    var snapshotSource: Any? = null

    /** Preview ids whose metadata fetch is in flight; each is removed when its fetch job completes. */
    @JvmField val dismissedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Content ids fetched by the last continue-watching merge; callers lock it while replacing it. */
    val refreshingKeys: MutableSet<String> = LinkedHashSet()

    /** Next-up entries by content id, reused while season and episode still match. */
    val jobsByKey: MutableMap<String, NextUpInfo> = ConcurrentHashMap()

    /** In-progress cards by content id, reused while video, season and episode still match. */
    val ratingsByKey: MutableMap<String, InProgressItem> = ConcurrentHashMap()

    /** Series metadata fetched for the continue-watching cards, by "type:contentId"; callers lock it while
     *  reading several keys. A show with metadata here but no next episode yet stays on the shelf. */
    val rowScrollStates: MutableMap<String, Meta> = ConcurrentHashMap()

    /** TMDB ids found for the continue-watching series, by "type:contentId"; writers lock it. */
    val catalogRowStates: MutableMap<String, Int> = ConcurrentHashMap()

    /** Continue-watching cards by content id; emptied when the shelf is turned off. */
    val continueWatchingEntries: MutableMap<String, ContentItem> = ConcurrentHashMap()

    /** Preview metadata collected for the rows, merged into [mutableMetaCache] by the row loader. */
    @JvmField val mutableRowStates = MutableStateFlow<Map<String, MetaPreview>>(emptyMap())
    @JvmField val mutableMetaCache = MutableStateFlow<Map<String, MetaPreview>>(emptyMap())
    val mutableLoading = MutableStateFlow(false)

    var activeProfileId: String? = null
    var lastAccountProfileId: String? = null
    /** On until ContinueWatchingFlagSetter turns it off (no setting stores the flag). */
    var continueWatchingEnabled: Boolean = true

    /** Set by the sort-mode collector from its first emission on. */
    var sortMode: ContinueWatchingSortMode = ContinueWatchingSortMode.DEFAULT

    /** Addons whose catalogs the home rows show, and the last set of them that was applied. */
    var activeAddons: List<Addon> = emptyList()
    var lastObservedSet: Set<*>? = null

    /** The list-picker entry and membership changes awaiting the user's removal confirmation. */
    var pendingLibraryEntry: LibraryEntryInput? = null
    var pendingMembershipChanges: ListMembershipChanges? = null

    /** The latest TMDB settings; enrichment reads them without suspending. */
    @Volatile
    var tmdbSettings: TmdbSettings = TmdbSettings()

    /** Continue-watching bookkeeping: ids already processed, next-up lookups ("id|season|episode"
     *  to the entry found, null when none) and known next release times (epoch ms) by content id. */
    val cwProcessedContentIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val cwNextUpResolutionCache: MutableMap<String, NextUpInfo?> = HashMap()
    val nextReleaseTimes: MutableMap<String, Long> = ConcurrentHashMap()

    /** Hero enrichment: the focused preview id, ids with addon metadata and ids already shown. */
    @Volatile
    var lastFocusKey: String? = null

    /** Preview ids whose watched state was loaded (EnrichHomeItemsTask.refreshPreview loads it once each). */
    val watchedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** TMDB metadata found for focused previews, by preview id. */
    val tmdbMetaCache: MutableMap<String, app.tmdb.AddonMeta> = ConcurrentHashMap()

    /** The addon [meta] of a focused preview joins the preview metadata the screen reads, under [id]. */
    fun cacheMeta(id: String, meta: Meta) {
        cacheMetaPreview(MetaPreview(id, meta.type, meta.rawType, meta.name, meta.poster, background = meta.background,
            logo = meta.logo, description = meta.description, releaseInfo = meta.releaseInfo, imdbRating = meta.imdbRating,
            genres = meta.genres, runtime = meta.runtime, language = meta.language, country = meta.country, imdbId = meta.imdbId), id)
    }

    /** The TMDB metadata of a focused preview, kept under [id]. */
    fun cacheAddonMeta(id: String, meta: app.tmdb.AddonMeta) {
        tmdbMetaCache[id] = meta
    }

    /** [preview] joins the preview metadata the screen reads, under [id]. */
    fun cacheMetaPreview(preview: MetaPreview, id: String) {
        mutableMetaCache.update { it + (id to preview) }
        mutableUiState.update { it.copy(metaCache = it.metaCache + (id to preview)) }
    }

    // Per-row bookkeeping that ResetOnChangeCollector empties when another profile's home starts (worked out from
    // their names; nothing else reads them yet).
    val rowScrollAnchors: MutableMap<String, Int> = ConcurrentHashMap()
    val focusedItemKeys: MutableMap<String, String> = ConcurrentHashMap()
    val rowKeysByAddon: MutableMap<String, List<String>> = ConcurrentHashMap()
    val metaTypes: MutableMap<String, String> = ConcurrentHashMap()
    val loadingRows: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val activeKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    var rowFocusStates: Map<String, Int> = emptyMap()
    val pinnedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val visibleItemKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    var restoring: Boolean = false

    /** Elapsed-realtime ms of the last return from playback with continue-watching items shown. */
    var lastPlaybackPosition: Long = 0L

    var focusJob: Job? = null
    var visibleKeys: Set<String> = emptySet()

    /** Saved focus and scroll position; re-selecting home resets it to the default. */
    val focusState = MutableStateFlow(CarouselCallbacks())

    /** The stored hero settings the hero header follows (the store's defaults until they are read; the
     *  screen state's fields are fixed by its Java callers). */
    val heroSettings = MutableStateFlow(HeroSettings(null, 0, 3, 40, 20))

    /** Bumped once per scroll-to-top request, so each request is a new value. */
    val scrollToTopEvents = MutableStateFlow(0)

    /** Whether each title's parental guide lists nudity, by id (nothing in the code fills it yet), and
     *  the last map the startup coroutine took from it. */
    val parentalGuideHasNudityFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    var hasNudityMap: Map<String, Boolean> = emptyMap()

    /** The collections and their folders, as the collections editor saves them. */
    val collectionFolderSnapshots: StateFlow<List<Collection>> get() = collectionStore.collections

    /** HomeCatalogLoader's hero: item ids shown first, in this order (nothing in the code fills it), and each long
     *  row's trimmed copy by row key, read and written under [stateLock]. */
    val addonOrder: List<String> = emptyList()
    val pendingRequests: MutableMap<String, RatingsKey> = HashMap()
    val stateLock = Any()

    /** The profile's "disable collections" setting as the startup collector last read it: home then shows no collection. */
    @Volatile
    var collectionsDisabled: Boolean = false

    /** The hero items cached for the active profile (nothing in the code fills it yet). */
    val heroCatalogCache = MutableStateFlow<List<MetaPreview>>(emptyList())

    /** Each value asks for the home rows to be published again. */
    val reEmitJob = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The stored catalog order and the catalogs turned off in home settings, as the home session reads them. */
    val homeSessionState: Flow<HomeSessionState> = combine(
        layoutPreferenceDataStore.catalogOrder,
        layoutPreferenceDataStore.disabledCatalogKeys,
    ) { order, disabled -> HomeSessionState(HomeCatalogInputs(order, disabled)) }

    /** Loaded catalog rows by [catalogRowLegacyKey], and the keys whose first page is being fetched
     *  (declared before init, whose collectors may run at once). */
    private val loadedRows: MutableMap<String, CatalogRow> = ConcurrentHashMap()

    /** The profile API's content level fetch (HomeFlowCollector kind 2), on the sync host as the profile screen's. */
    val contentLevelSync = RichflixEndpoint(context, supabaseAuth, client)

    /** The addons whose catalogs make home's rows (HomeFlowCollector kind 1 loads them). */
    val rowItems: List<Addon> get() = activeAddons

    /** The "Because you watched" row of the latest watched title (LatestCollector); shown first when it holds items. */
    @Volatile
    var becauseWatchedRow: CatalogRow? = null
    val pendingRows: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The running load of the home catalogs; a new load replaces it. */
    private var loadJob: Job? = null

    /** The stored catalog order and turned-off catalog keys the rows follow (by [catalogRowLegacyKey]). */
    var catalogInputs = HomeCatalogInputs(emptyList(), emptySet())

    init {
        viewModelScope.launch {
            tmdbSettingsDataStore.settings.collect { tmdbSettings = it }
        }
        // The stored layout choices reach the screen state as they change (the startup coroutine
        // reads the same preferences when it applies the full layout settings).
        viewModelScope.launch {
            combine(
                layoutPreferenceDataStore.homeLayout,
                layoutPreferenceDataStore.heroSectionEnabled,
                layoutPreferenceDataStore.focusedPosterBackdrop,
            ) { layout, heroEnabled, posterBackdrop -> Triple(layout, heroEnabled, posterBackdrop) }
                .distinctUntilChanged()
                .collect { (layout, heroEnabled, posterBackdrop) ->
                    mutableUiState.update {
                        it.copy(homeLayout = layout, heroSectionEnabled = heroEnabled, focusedPosterBackdropEnabled = posterBackdrop)
                    }
                }
        }
        // Each rebuild's rows are published by the first commit's StateUpdateCoroutine; a newer rebuild drops one in progress.
        viewModelScope.launch { rowSnapshots.filterNotNull().collectLatest { stateUpdateCoroutine(it, this@HomeViewModel) } }
        viewModelScope.launch { HomeStartupCoroutine(this@HomeViewModel).run() }
        // Each finished startup sync shows the rows again and loads the catalogs not loaded yet.
        viewModelScope.launch { HomeFlowCollector(0, this@HomeViewModel)(null) }
    }

    /** The screen state starts with the profile active now. */
    fun initializeState() {
        val profileId = profileManager.activeProfileId.value.toString()
        activeProfileId = profileId
        mutableUiState.update { it.copy(activeProfileId = profileId) }
    }

    /** The stored layout choices reach the screen state, and the rows are published again under them. */
    @Suppress("UNUSED_PARAMETER")
    fun applyLayoutSettings(layout: HomeLayoutState, buttons: PosterButtonSettings) {
        mutableUiState.update {
            it.copy(homeLayout = layout.layout.values.layout, heroSectionEnabled = layout.layout.heroSectionEnabled)
        }
        heroSettings.value = layout.hero
        rebuildHomeRows()
    }

    /** The catalog order or the turned-off catalogs changed: the rows show again and catalogs not loaded yet load. */
    fun onCatalogInputsChanged(inputs: HomeCatalogInputs) {
        catalogInputs = inputs
        refreshHomeContent()
    }

    /** The enabled installed addons' catalogs load as the installed list changes. */
    fun loadCatalogs() {
        viewModelScope.launch {
            addonRepository.installedAddons.collect { installed ->
                val addons = installed.enabledAddons()
                activeAddons = addons
                if (addons.isEmpty()) showNoAddonsState() else loadAddonCatalogs(addons, false)
            }
        }
    }

    /**
     * Another profile became active: what home kept for the last one (focus, merge bookkeeping,
     * metadata, watched series) is dropped, and home loads again for [profileId].
     */
    suspend fun onProfileChanged(profileId: Int) {
        activeProfileId = profileId.toString()
        cancelPendingFocus()
        synchronized(refreshingKeys) { refreshingKeys.clear() }
        jobsByKey.clear()
        ratingsByKey.clear()
        cwProcessedContentIds.clear()
        visibleKeys = emptySet()
        focusState.value = CarouselCallbacks()
        mutableLoading.value = false
        reloadHome()
        watchedSeriesStateHolder.watchedKeys.value = emptySet()
        watchedSeriesStateHolder.refresh(profileId)
        mutableMetaCache.value = emptyMap()
        mutableRowStates.value = emptyMap()
        mutableUiState.update { it.copy(metaCache = emptyMap()) }
    }

    /**
     * Loads the home rows again from the enabled installed addons, dropping a load still running;
     * with [forceRefresh] every catalog is fetched again, else only those not loaded yet.
     */
    fun reloadHome(forceRefresh: Boolean = false) {
        loadJob?.cancel()
        if (forceRefresh) loadedRows.clear()
        loadJob = viewModelScope.launch { loadHomeContent() }
    }

    /** The continue-watching order changed: the last merge's bookkeeping is dropped and home loads again. */
    fun resetHomeState() {
        synchronized(refreshingKeys) { refreshingKeys.clear() }
        cwProcessedContentIds.clear()
        reloadHome()
    }

    /**
     * Shows the loaded rows again and fetches the active addons' catalogs not loaded yet (all of
     * them with [forceRefresh]); with no active addons yet, home loads from the installed ones.
     */
    fun refreshHomeContent(forceRefresh: Boolean = false) {
        rebuildHomeRows()
        if (activeAddons.isEmpty()) reloadHome(forceRefresh) else loadAddonCatalogs(activeAddons, forceRefresh)
    }

    /** The enabled installed addons become [activeAddons]; their catalogs load, or the no-addons state shows. */
    suspend fun loadHomeContent() {
        val addons = addonRepository.installedAddons.first().enabledAddons()
        activeAddons = addons
        if (addons.isEmpty()) showNoAddonsState() else fetchCatalogs(addons, forceRefresh = false)
    }

    /**
     * Loads the home catalogs of [addons] (replacing a load still running): rows of catalogs the
     * addons no longer offer are dropped, and each catalog not loaded yet (each one with
     * [forceRefresh]) has its first page fetched.
     */
    fun loadAddonCatalogs(addons: List<Addon>, forceRefresh: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { fetchCatalogs(addons, forceRefresh) }
    }

    /** No addon is active: home shows no catalog rows and stops loading. */
    fun showNoAddonsState() {
        loadedRows.clear()
        mutableUiState.update {
            it.copy(catalogRows = emptyList(), addonCount = 0, showCatalogs = false, isLoading = false)
        }
        rebuildHomeRows()
    }

    /** Publishes the loaded rows that hold items and are not turned off, and each collection with folders (its key
     *  "collection_<id>"): those in the stored catalog order first, in that order, then the rest in the order of
     *  [activeAddons] and their catalogs, then the collections (none while [collectionsDisabled]); [becauseWatchedRow]
     *  before them all. StateUpdateCoroutine publishes them, with the row keys still loading. */
    fun rebuildHomeRows() {
        val inputs = catalogInputs
        val position = inputs.catalogOrder.distinct().withIndex().associate { it.value to it.index }
        val catalogs = activeAddons.flatMap { addon ->
            addon.homeCatalogs().mapNotNull { catalog -> rowKey(addon, catalog).let { key -> loadedRows[key]?.let { key to it } } }
        }.filter { (_, row) -> row.items.isNotEmpty() }.map { (key, row) -> key to CatalogRowItem(row) }
        val collections = collectionFolderSnapshots.value.filter { it.folders.isNotEmpty() && !collectionsDisabled }.map { "collection_${it.id}" to CollectionRow(it) }
        val sections = listOfNotNull(becauseWatchedRow?.takeIf { it.items.isNotEmpty() }?.let(::CatalogRowItem)) +
            (catalogs + collections).filter { it.first !in inputs.disabledCatalogKeys }
                .sortedBy { (key, _) -> position[key] ?: Int.MAX_VALUE }.map { it.second }
        rowSnapshots.value = HomeSnapshot(sections, pendingRows.toSet())
    }

    /** StateUpdateCoroutine's full build: every section of [snapshot]. */
    fun buildFullRows(snapshot: HomeSnapshot): HomeRowsState = buildRows(snapshot.sections)

    /** StateUpdateCoroutine's first build while nothing is shown: [snapshot]'s sections up to its [limit]th catalog row. */
    fun buildInitialRows(snapshot: HomeSnapshot, limit: Int): HomeRowsState {
        var catalogs = 0
        return buildRows(snapshot.sections.filter { it !is CatalogRowItem || catalogs++ < limit })
    }

    private fun buildRows(sections: List<HomeListItem>): HomeRowsState {
        val rows = sections.filterIsInstance<CatalogRowItem>().map { it.catalogRow }
        // The classic home lists rows when it holds any, else catalogRows.
        val shown = if (sections.any { it is CollectionRow }) sections else emptyList()
        val state = mutableUiState.value
        // The first commit's HomeCatalogLoader picks the hero's items from the shown rows (no hero catalog is stored).
        val hero = HomeCatalogLoader(rows.map(::legacyKey), false, emptyList(), this,
            loadedRows, false, emptyMap(), "", state.homeLayout)().genreOrganizedItems
        return HomeRowsState(HomeRows(rows, shown, hero, homeGridItems(sections, state.copy(heroItems = hero))))
    }

    /** Fetches the row under [key] (its legacy or stable key) when no row is loaded or being fetched for it. */
    fun loadPendingCatalog(key: String) {
        for (addon in activeAddons) {
            val catalog = addon.homeCatalogs().firstOrNull {
                rowKey(addon, it) == key || catalogRowStableKey(addon.id, addon.baseUrl, it.apiType, it.id) == key
            } ?: continue
            val rowKey = rowKey(addon, catalog)
            if (loadedRows.containsKey(rowKey) || rowKey in pendingRows) return
            viewModelScope.launch { fetchFirstPage(addon, catalog) }
            return
        }
    }

    /** Removes the continue-watching card [event] names from the shown shelf. */
    fun onContentAction(event: ContentActionEvent) {
        fun matches(contentId: String, season: Int?, episode: Int?): Boolean =
            contentId == event.contentId &&
                (event.season == null || season == event.season) &&
                (event.episode == null || episode == event.episode)
        fun keep(item: ContentItem): Boolean = when (item) {
            is NextUp -> !(event.isNextUp && matches(item.info.contentId, item.info.season, item.info.episode))
            is InProgressItem ->
                !(!event.isNextUp && matches(item.progress.contentId, item.progress.season, item.progress.episode))
        }
        mutableUiState.update {
            it.copy(
                continueWatchingItems = it.continueWatchingItems.filter(::keep),
                nextUpItems = it.nextUpItems.filter(::keep),
            )
        }
    }

    /**
     * Saves where the home screen stands: the focused row and item and the list's first visible
     * index and offset ([rowSortOrders], [currentRowAtFirstForeground]). The per-row maps have no
     * place in the saved state.
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveScrollState(
        rowIndex: Int,
        itemIndex: Int,
        profileId: String?,
        labels: Map<String, Int>,
        rowIndices: Map<String, Bitmap>,
        indexToRow: Map<String, Int>,
        rowSortOrders: Int,
        currentRowAtFirstForeground: Int,
    ) {
        focusState.value = CarouselCallbacks(
            verticalScrollIndex = rowSortOrders,
            verticalScrollOffset = currentRowAtFirstForeground,
            focusedRowIndex = rowIndex,
            focusedItemIndex = itemIndex,
            hasSavedFocus = true,
        )
    }

    private suspend fun fetchCatalogs(addons: List<Addon>, forceRefresh: Boolean) {
        activeAddons = addons
        val wanted = addons.flatMap { addon -> addon.homeCatalogs().map { addon to it } }
        val keys = wanted.mapTo(HashSet()) { (addon, catalog) -> rowKey(addon, catalog) }
        if (forceRefresh) loadedRows.clear() else loadedRows.keys.retainAll(keys)
        mutableUiState.update { it.copy(isLoading = true, showCatalogs = true, addonCount = addons.size) }
        rebuildHomeRows()
        try {
            coroutineScope {
                for ((addon, catalog) in wanted) {
                    if (!loadedRows.containsKey(rowKey(addon, catalog))) launch { fetchFirstPage(addon, catalog) }
                }
            }
        } finally {
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The first page of [catalog] becomes its row; an error leaves the row out. A load that replaces
     * a cancelled one fetches its rows even while the cancelled fetches still count as in flight.
     */
    private suspend fun fetchFirstPage(addon: Addon, catalog: CatalogDescriptor) {
        val key = rowKey(addon, catalog)
        pendingRows.add(key)
        try {
            catalogRepository.fetchCatalog(
                addon.baseUrl,
                addon.id,
                addon.displayName,
                catalog.id,
                catalog.name,
                catalog.apiType,
                0,
                catalog.skipStep(),
                emptyMap(),
                catalog.supportsExtra("skip"),
                null,
            ).collect { event ->
                when (event) {
                    is CatalogLoaded -> {
                        loadedRows[key] = event.data
                        rebuildHomeRows()
                    }
                    is CatalogError -> Log.w(TAG, "Catalog ${catalog.id} of ${addon.id} failed: ${event.message}")
                    else -> Unit
                }
            }
        } finally {
            pendingRows.remove(key)
        }
    }

    private fun rowKey(addon: Addon, catalog: CatalogDescriptor): String =
        catalogRowLegacyKey(addon.id, catalog.apiType, catalog.id)

    /** Worked out from its name: home starts again from nothing, every catalog fetched again (the content level changed). */
    fun restartNavigation() {
        reloadHome(forceRefresh = true)
    }

    /** Worked out from its name: the saved list position and focus are dropped. */
    fun clearScrollState() {
        focusState.value = CarouselCallbacks()
    }

    /** Drops a focus request that has not run yet. */
    fun cancelPendingFocus() {
        focusJob?.cancel()
        focusJob = null
    }

    private companion object {
        const val TAG = "HomeViewModel"
    }
}
