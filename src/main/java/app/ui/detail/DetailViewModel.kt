package app.ui.detail

import app.data.TransformingFlow
import app.data.SortComparator
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.CatalogError
import app.catalog.CatalogEvent
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded
import app.catalog.LibraryRepository
import app.catalog.MetaRepository
import app.ui.components.sheet.SheetController
import app.tmdb.CatalogRepository
import app.tmdb.MetaCollectionLoader
import app.tmdb.TmdbMediaFetchLambda
import app.tmdb.TmdbMetadataService
import com.sysalin.tv.data.local.AppSettings
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.PrivaViaSettingsDataStore
import app.privavia.PrivaViaApiClient
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.local.WatchedItemsPreferences
import com.sysalin.tv.data.remote.api.TmdbCompany
import com.sysalin.tv.data.remote.api.TmdbCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbMovieDetailsResponse
import com.sysalin.tv.data.remote.api.TmdbTvDetailsResponse
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaCompany
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.WatchProgressRepository
import repository.observeWatched

/**
 * State of the detail screen for the title named by the route's itemId and itemType (see
 * app.nav.DetailRouteArgs). Episode keys are (season, episode) pairs.
 */
@HiltViewModel
class DetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val metaRepository: MetaRepository,
    val libraryRepository: LibraryRepository,
    val watchProgressRepository: WatchProgressRepository,
    val watchedItemsPreferences: WatchedItemsPreferences,
    val tmdbMetadataService: TmdbMetadataService,
    private val tmdbSettingsDataStore: TmdbSettingsDataStore,
    val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    val privaViaSettingsDataStore: PrivaViaSettingsDataStore,
    private val privaViaRepositoryLazy: dagger.Lazy<PrivaViaApiClient>,
    val appSettings: AppSettings,
) : ViewModel(), FlowCollector<Any?> {
    val metaId: String = savedStateHandle.get<String>("itemId").orEmpty()
    val type: String = savedStateHandle.get<String>("itemType").orEmpty()
    val addonBaseUrl: String? = savedStateHandle.get<String>("addonBaseUrl")

    val privaViaRepository: PrivaViaApiClient get() = privaViaRepositoryLazy.get()

    /** The id the meta load resolved [metaId] to (MetaLoadAction). */
    val idState = MutableStateFlow(metaId)

    /** Written by the settings updaters (StateFlowUpdater, ImdbVisibilityUpdater) as well as here. */
    val uiState = MutableStateFlow(DetailUiState())

    private val focusedRow = MutableStateFlow(0)
    val focusedRowIndex: StateFlow<Int> = focusedRow

    @Suppress("UNCHECKED_CAST")
    val isInWatchlist: Flow<Boolean> = (TransformingFlow(uiState, this, 1) as Flow<Boolean>).distinctUntilChanged()

    val playButtonFocusRequester = FocusRequester()

    /** Titles asked to open from the page (DetailEventHandler). */
    val navigator = DetailNavigator()

    /** The screen's sheets (SheetHost); the episode options open there. */
    val sheetController = SheetController()

    /** Where app.coroutines.MultiStepSuspendLambda kind 2 looks the title's trailer up (the service holds nothing). */
    val trailerService = app.trailer.TrailerService()

    var isTrailerAutoplayEnabled: Boolean = false

    /** Whether the collection row leaves out titles not yet released (the home setting, read as the load starts). */
    var hideUnreleased: Boolean = false

    private var loadJob: Job? = null

    init {
        // The meta load (the first commit's MetaLoadAction) resets the page's marks first, so they are read once
        // the meta is in.
        loadJob = viewModelScope.launch(block = MetaLoadAction(this))
        // The library, watched and episode marks of the title follow the active profile's stores; an episode's
        // watched mark is the id "metaId:season:episode" among the watched ids.
        // The library mark through the first commit's DistinctLatestCollector kind 1 (ContentFlowCollector kind 1 over
        // the title's id and type).
        viewModelScope.launch { metaLoaded(); DistinctLatestCollector(flowOf(metaId to type), this@DetailViewModel, 1)(this) }
        viewModelScope.launch { metaLoaded(); watchProgressRepository.observeWatched(metaId, null).collect { watched -> uiState.update { it.copy(isWatched = watched) } } }
        // A started, unfinished progress of the title is the one to resume (ContentFlowCollector kind 2 reads it).
        viewModelScope.launch {
            metaLoaded()
            flowOf(metaId).transformLatest(ContentFlowCollector(2, this@DetailViewModel)).collect { progress ->
                val resume = (progress as WatchProgress?)?.takeIf { shouldResumeProgress(it) }
                    ?.let { NextToWatch(it.videoId, it.season, it.episode, isResume = true) }
                uiState.update { it.copy(nextToWatch = resume) }
            }
        }
        viewModelScope.launch {
            metaLoaded()
            watchProgressRepository.watchedItemsFlow().collect { ids ->
                val keys = ids.mapNotNull { id ->
                    val parts = id.removePrefix("$metaId:").takeIf { it != id }?.split(":")
                    parts?.getOrNull(0)?.toIntOrNull()?.let { season -> parts.getOrNull(1)?.toIntOrNull()?.let { season to it } }
                }
                uiState.update { it.copy(watchedEpisodeKeys = keys.toSet()) }
            }
        }
        // The episodes' saved progress (the first commit's DebugLog kind 0), again once the meta's videos are in.
        viewModelScope.launch {
            combine(watchProgressRepository.progressFlow(), uiState.map { it.meta }.distinctUntilChanged()) { progress, _ -> progress }
                .collect(DebugLog(FlowCollector<Map<Pair<Int, Int>, WatchProgress>> { map -> uiState.update { it.copy(episodeProgress = map) } }, this@DetailViewModel, metaId, 0))
        }
        // The layout store's IMDb ratings and episode overlay choices, each written by its ImdbVisibilityUpdater kind.
        viewModelScope.launch { layoutPreferenceDataStore.detailImdbRatingsVisibility.collect { ImdbVisibilityUpdater(0, this@DetailViewModel).update(it) } }
        viewModelScope.launch { layoutPreferenceDataStore.episodeOptionsOverlayStyle.collect { ImdbVisibilityUpdater(1, this@DetailViewModel).update(it) } }
        viewModelScope.launch { layoutPreferenceDataStore.homeImdbRatingsVisibility.collect { ImdbVisibilityUpdater(2, this@DetailViewModel).update(it) } }
    }

    private suspend fun metaLoaded() {
        uiState.first { it.meta != null }
    }

    /** Shows the title's meta as [source] gives it; a newer load replaces a running one. */
    private fun collectMeta(source: Flow<CatalogEvent<Meta>>) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { source.collect(this@DetailViewModel) }
    }

    /** One step of a meta load (a [CatalogEvent] of a [Meta]), as MetaLoadAction's collectors hand it on. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (val event = value as CatalogEvent<Meta>) {
            is CatalogIdle -> uiState.update { it.copy(isLoading = true, error = null) }
            is CatalogLoaded -> loadMeta(event.data)
            is CatalogError -> uiState.update { it.copy(isLoading = false, error = event.message) }
        }
    }

    /** Reads the settings the page's rows follow before a load (MetaLoadAction). */
    suspend fun refreshSettings() {
        hideUnreleased = layoutPreferenceDataStore.hideUnreleasedContent.first()
    }

    /** The id to load for [id]; no enrichment source in the app maps one id to another, so it is [id] itself. */
    fun resolveEnrichedId(id: String, type: String): String = id

    /** Shows [meta] with its seasons in order; the first regular season (not 0, the specials) is selected when there is one. */
    fun loadMeta(meta: Meta) {
        val seasons = meta.videos.mapNotNull { it.season }.distinct().sorted()
        uiState.update {
            it.copy(
                isLoading = false, error = null, meta = meta, seasons = seasons,
                imdbId = meta.imdbId, imdbRating = meta.imdbRating, logoUrl = meta.logo,
                backdropImageUrl = meta.backdropUrl, posterUrl = meta.poster,
            )
        }
        (seasons.firstOrNull { it > 0 } ?: seasons.firstOrNull())?.let { selectSeason(it) }
        loadTmdbPeople(meta)
        if (meta.type == ContentType.MOVIE) loadTmdbCollection(meta)
    }

    /** With TMDB and its collections on, a movie with a TMDB id shows the TMDB collection it belongs to as a row. */
    private fun loadTmdbCollection(meta: Meta) {
        val tmdbId = meta.id.removePrefix("tmdb:").takeIf { meta.id.startsWith("tmdb:") }?.toIntOrNull() ?: return
        viewModelScope.launch {
            val settings = tmdbSettingsDataStore.settings.first()
            if (!settings.enabled || !settings.useCollections) return@launch
            val loader = MetaCollectionLoader()
            val collection = runCatching { loader.fetchCollectionAndLabel(tmdbMetadataService, tmdbId, settings.language).first }
                .getOrNull() ?: return@launch
            loader.loadCollection(settings, this@DetailViewModel, collection.id, collection.name.orEmpty())
        }
    }

    /**
     * With TMDB on, a title with a TMDB id ("tmdb:N", as the TMDB pages open them) gets its cast (with their person
     * ids) and its companies and networks from TMDB's credits and details (TmdbMediaFetchLambda kinds 1 and 2); a
     * failed look-up leaves the page as the addon gave it.
     */
    private fun loadTmdbPeople(meta: Meta) {
        val tmdbId = meta.id.removePrefix("tmdb:").takeIf { meta.id.startsWith("tmdb:") }?.toIntOrNull() ?: return
        val mediaType = if (meta.type == ContentType.SERIES) "tv" else "movie"
        viewModelScope.launch {
            val settings = tmdbSettingsDataStore.settings.first()
            if (!settings.enabled) return@launch
            val credits = runCatching {
                TmdbMediaFetchLambda(mediaType, tmdbMetadataService, tmdbId, settings.language, 1).fetch() as TmdbCreditsResponse?
            }.getOrNull()
            val details = runCatching { TmdbMediaFetchLambda(mediaType, tmdbMetadataService, tmdbId, settings.language, 2).fetch() }.getOrNull()
            val cast = credits?.cast.orEmpty().mapNotNull { person ->
                MetaCastMember(person.name ?: return@mapNotNull null, person.character,
                    CatalogRepository.tmdbImageUrl(person.profilePath, "w185"), person.id)
            }
            fun companies(list: List<TmdbCompany>?) = list.orEmpty().mapNotNull { company ->
                MetaCompany(company.id, company.name ?: return@mapNotNull null, CatalogRepository.tmdbImageUrl(company.logoPath, "w185"))
            }
            val (production, networks) = when (details) {
                is TmdbTvDetailsResponse -> companies(details.productionCompanies) to companies(details.networks)
                is TmdbMovieDetailsResponse -> companies(details.productionCompanies) to emptyList()
                else -> emptyList<MetaCompany>() to emptyList()
            }
            uiState.update { state ->
                state.copy(
                    cast = cast.ifEmpty { state.cast },
                    meta = state.meta?.let {
                        it.copy(productionCompanies = production.ifEmpty { it.productionCompanies }, networks = networks.ifEmpty { it.networks })
                    },
                )
            }
        }
    }

    fun onEvent(event: DetailEvent) {
        when (event) {
            is SeasonSelected -> selectSeason(event.season)
            is OnToggleEpisodeWatched -> toggleEpisodeWatched(event.video)
            is CommentOverlayAdvance -> advanceCommentReview(event.direction)
            is ShowLoadingEvent -> closeCommentReview()
            is CommentReviewItem -> uiState.update { it.copy(selectedCommentReview = event.review) }
            is OnSharedTrailerSelected -> {
                uiState.update { it.copy(trailer = event.trailer) }
                playTrailer()
            }
            is MarkSeasonWatched -> markSeasonWatched(event.season)
            is MarkSeasonUnwatched -> markSeasonUnwatched(event.season)
            is MarkEpisodeWatched -> setEpisodesWatched(listOfNotNull(episodeKey(event.video)), true)
            is EpisodeLongPressed -> openEpisodeOptions(event.video)
            is CloseEvent -> uiState.update { it.copy(isOverlayShown = false) }
            is LayoutCallbackFactory -> uiState.update { it.copy(isPanelShown = false) }
        }
    }

    /** Starts the load again from a clean loading state, asking the addons afresh. */
    fun retry() {
        uiState.update { it.copy(isLoading = true, error = null) }
        collectMeta(metaRepository.fetchFlow(type, metaId))
    }

    /** Resume only a started, unfinished progress. */
    fun shouldResumeProgress(progress: WatchProgress): Boolean =
        progress.position > 0L && !progress.isCompleted()

    fun onReturnFromPlayer() {
        uiState.update { it.copy(isTrailerPlaying = false, isTrailerExpanded = false) }
    }

    /** Shows the episodes of [season], ordered by episode number. */
    fun selectSeason(season: Int) {
        uiState.update { state ->
            val episodes = state.meta?.videos.orEmpty()
                .filter { it.season == season && it.episode != null }
                .sortedWith(SortComparator(2))
            state.copy(selectedSeason = season, episodesForSeason = episodes)
        }
    }

    /** Opens the options of [video] as a sheet. */
    fun openEpisodeOptions(video: Video) {
        sheetController.show(video)
    }

    fun onEpisodeFocused(video: Video) {
        uiState.update { it.copy(focusedEpisode = video) }
    }

    /** The profile the screen handed over as it was created (SeriesMergeTask); no line reads more from it. */
    var profile: LocalProfile? = null
        private set

    fun submit(profile: LocalProfile) {
        this.profile = profile
    }

    fun setFocusedRow(index: Int) {
        focusedRow.value = index
    }

    fun setLibrarySourceMode(mode: LibrarySourceMode) {
        uiState.update { it.copy(librarySourceMode = mode) }
    }

    /** Saves the loaded title to the active profile's library, or removes it when it is saved. */
    fun toggleLibrary() {
        val state = uiState.value
        val meta = state.meta ?: return
        val preview = MetaPreview(
            id = meta.id, type = meta.type, rawType = meta.rawType, name = meta.name, poster = meta.poster,
            background = meta.background, logo = meta.logo, description = meta.description, releaseInfo = meta.releaseInfo,
            imdbRating = meta.imdbRating, genres = meta.genres, runtime = meta.runtime, imdbId = meta.imdbId,
        )
        if (state.isInLibrary) libraryRepository.removeItem(preview) else libraryRepository.saveItem(preview)
    }

    fun toggleWatched() {
        val watched = !uiState.value.isWatched
        viewModelScope.launch { watchProgressRepository.setWatched(metaId, watched) }
    }

    fun toggleEpisodeWatched(video: Video) {
        val key = episodeKey(video) ?: return
        setEpisodesWatched(listOf(key), key !in uiState.value.watchedEpisodeKeys)
    }

    fun markSeasonWatched(season: Int) {
        setEpisodesWatched(seasonKeys(uiState.value, season), true)
    }

    fun markSeasonUnwatched(season: Int) {
        setEpisodesWatched(seasonKeys(uiState.value, season), false)
    }

    /** Marks every numbered episode before [video] (earlier seasons, then earlier in its season). */
    fun markPreviousEpisodesWatched(video: Video) {
        val (season, episode) = episodeKey(video) ?: return
        val previous = uiState.value.meta?.videos.orEmpty().mapNotNull { episodeKey(it) }.filter { (s, e) ->
            s < season || (s == season && e < episode)
        }
        setEpisodesWatched(previous, true)
    }

    private fun setEpisodesWatched(keys: List<Pair<Int, Int>>, watched: Boolean) {
        viewModelScope.launch { keys.forEach { (s, e) -> watchProgressRepository.setWatched("$metaId:$s:$e", watched) } }
    }

    fun playTrailer() {
        uiState.update { it.copy(isTrailerPlaying = true) }
    }

    fun stopTrailer() {
        uiState.update { it.copy(isTrailerPlaying = false, isTrailerExpanded = false) }
    }

    fun expandTrailer() {
        uiState.update { it.copy(isTrailerExpanded = true) }
    }

    fun toggleTrailerMute() {
        uiState.update { it.copy(isTrailerMuted = !it.isTrailerMuted) }
    }

    fun onTrailerEnded() {
        stopTrailer()
    }

    fun onTrailerError(message: String?) {
        uiState.update { it.copy(isTrailerPlaying = false, isTrailerExpanded = false, isTrailerLoading = false) }
    }

    fun setCommentSort(sort: String) {
        uiState.update { it.copy(commentSort = sort) }
    }

    fun loadMoreComments() {
        uiState.update { state ->
            if (!state.hasMoreComments || state.isCommentsLoading) state else state.copy(commentsError = null)
        }
    }

    fun retryComments() {
        uiState.update { it.copy(commentsError = null) }
    }

    fun openCommentReview(index: Int) {
        uiState.update { it.copy(selectedCommentReview = it.comments.getOrNull(index)) }
    }

    fun showPreviousComment(index: Int) {
        if (index > 0) openCommentReview(index - 1)
    }

    fun showNextComment(index: Int) {
        if (index + 1 < uiState.value.comments.size) openCommentReview(index + 1)
    }

    /** Moves the open review [direction] places through the comments; nothing past either end. */
    private fun advanceCommentReview(direction: Int) {
        val state = uiState.value
        val index = state.comments.indexOf(state.selectedCommentReview ?: return)
        if (index < 0) return
        val target = index + direction
        if (target in state.comments.indices) openCommentReview(target)
    }

    fun closeCommentReview() {
        uiState.update { it.copy(selectedCommentReview = null) }
    }

    fun openListsDialog() {
        uiState.update { it.copy(showListsDialog = true, listsError = null) }
    }

    fun dismissListsDialog() {
        uiState.update { it.copy(showListsDialog = false, listsError = null) }
    }

    fun toggleListMembership(key: String) {
        uiState.update { it.copy(listMembership = it.listMembership + (key to (it.listMembership[key] != true))) }
    }

    fun saveLists() {
        uiState.update { it.copy(showListsDialog = false) }
    }

    fun confirmListRemoval() {
        uiState.update { it.copy(pendingListRemovals = emptyList(), isRemovingFromLists = false) }
    }

    fun cancelListRemoval() {
        uiState.update { it.copy(pendingListRemovals = emptyList()) }
    }

    /** Clears the status message after it has been shown for [STATUS_MESSAGE_MS]. */
    suspend fun awaitAndClearStatusMessage() {
        delay(STATUS_MESSAGE_MS)
        uiState.update { it.copy(statusMessage = null, isStatusMessageError = false) }
    }

    private fun seasonKeys(state: DetailUiState, season: Int): List<Pair<Int, Int>> =
        state.meta?.videos.orEmpty().filter { it.season == season }.mapNotNull { episodeKey(it) }

    private fun episodeKey(video: Video): Pair<Int, Int>? {
        val season = video.season ?: return null
        val episode = video.episode ?: return null
        return season to episode
    }

    private companion object {
        const val STATUS_MESSAGE_MS = 3000L
    }
}
