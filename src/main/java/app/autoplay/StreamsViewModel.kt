package app.autoplay

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.catalog.MetaRepository
import androidx.lifecycle.viewModelScope
import app.addons.AddonLoadState
import app.bellebex.DirectBellebexStreamPreparer
import app.catalog.CatalogError
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded
import app.catalog.StreamRepository
import app.settings.StreamDisplaySettings
import com.sysalin.tv.core.torrent.TorrentService
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import com.sysalin.tv.data.local.PlayerType
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import dagger.hilt.android.lifecycle.HiltViewModel
import display.refresh.ExternalPlaybackTracker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The stream selection screen's view model (route "stream/{videoId}/{contentType}/{title}?..."):
 * the title's details from the route arguments, the streams shown and the playback hand-off.
 */
@HiltViewModel
class StreamsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    playerSettingsDataStore: PlayerSettingsDataStore,
    profileDataStore: ProfileDataStore,
    val repository: StreamRepository,
    val streamPreparer: DirectBellebexStreamPreparer,
    val torrentService: TorrentService,
    val externalPlaybackTracker: ExternalPlaybackTracker,
    /** Where the title's meta is loaded from (MetaLoadTask kind 0). */
    val metaSource: MetaRepository,
) : ViewModel() {

    val streamVideoId: String = savedStateHandle.get<Any>("videoId")?.toString().orEmpty()
    val contentType: String = savedStateHandle.get<Any>("contentType")?.toString().orEmpty()
    val streamType: String get() = contentType
    val season: Int? = savedStateHandle.get<Any>("season")?.toString()?.toIntOrNull()
    val episode: Int? = savedStateHandle.get<Any>("episode")?.toString()?.toIntOrNull()
    val streamSeason: Int? get() = season
    val streamEpisode: Int? get() = episode

    val _uiState = MutableStateFlow(
        StreamsUiState(
            title = savedStateHandle.get<Any>("title")?.toString().orEmpty(),
            posterUrl = savedStateHandle.get<Any>("poster")?.toString()?.takeIf { it.isNotBlank() },
            backdropUrl = savedStateHandle.get<Any>("backdrop")?.toString()?.takeIf { it.isNotBlank() },
            logoUrl = savedStateHandle.get<Any>("logo")?.toString()?.takeIf { it.isNotBlank() },
            season = season,
            episode = episode,
            episodeName = savedStateHandle.get<Any>("episodeName")?.toString()?.takeIf { it.isNotBlank() },
            genres = savedStateHandle.get<Any>("genres")?.toString()?.takeIf { it.isNotBlank() },
            year = savedStateHandle.get<Any>("year")?.toString()?.takeIf { it.isNotBlank() },
            runtimeMinutes = savedStateHandle.get<Any>("runtime")?.toString()?.toIntOrNull(),
        )
    )
    /** Mutable: the load tasks beside this class update it in place. */
    val uiState: MutableStateFlow<StreamsUiState> get() = _uiState

    /** Every stream of the shown list, of which [StreamsUiState.visibleItems] is the first page. */
    val allItems: List<Stream> get() = _uiState.value.streams

    /** The title's videos (episodes), as its meta lists them. */
    var videos: List<Video> = emptyList()

    /**
     * The active profile's player choice (the player settings' player_type key, by name); the
     * app's own player while none is stored (the screen reads null as "not emitted yet" and plays
     * nothing until a choice arrives).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val playerPreference: Flow<PlayerType?> = profileDataStore.activeProfileIdFlow
        .flatMapLatest {
            playerSettingsDataStore.dataStoreFactory.forProfile(it, PlayerSettingsDataStore.STORE_NAME).data
        }
        .map { prefs ->
            prefs[playerSettingsDataStore.playerTypeKey]?.let { name -> PlayerType.entries.firstOrNull { it.name == name } }
                ?: PlayerType.INTERNAL
        }

    /**
     * The player choice as it stood when the streams finished loading (null when none was stored
     * or its flow had not emitted yet); set by the screen through [onPlayerPreferenceLoaded].
     */
    var playerPreferenceAtLoad: PlayerType? = null
        private set

    /** How the screen draws its stream cards; the defaults, as no settings screen stores them yet. */
    val displaySettings: StateFlow<StreamDisplaySettings> = MutableStateFlow(StreamDisplaySettings())

    /** Autoplay is waiting for a stream to pick; [autoplayFinished] once it picked or gave up. */
    var autoplayPending: Boolean = false
    var autoplayFinished: Boolean = false

    /** Triggered when a load's autoplay found nothing to play (StreamLoadLambda). */
    val autoplayFallback = AutoplayFallback()

    private val _torrentDisclaimerAccepted = MutableStateFlow(false)
    val torrentDisclaimerAccepted: StateFlow<Boolean> get() = _torrentDisclaimerAccepted

    private var playbackActive = false

    private var loadJob: Job? = null

    /** The running stream load, if any. */
    val job: Job? get() = loadJob

    /**
     * The internal player opens without a choice in the player chooser: playback counts as started,
     * the step handlePlayback takes before the internal player too.
     */
    fun showPlayerCancelWithoutSelection() {
        markPlaybackStarted()
    }

    init {
        loadStreams(forceRefresh = false)
        // The screen shows its list once the title's meta is in (MetaLoadTask kind 0 fills what the route left out).
        viewModelScope.launch {
            savedStateHandle.get<Any>("contentId")?.toString()?.let { MetaLoadTask(0, this@StreamsViewModel, it, true)(this) }
            _uiState.update { it.copy(isMetaLoaded = true) }
        }
    }

    /**
     * Asks the addons for the streams of [streamVideoId] anew (a running load is dropped) and shows
     * each answer as it comes; a load error shows in [StreamsUiState.errorMessage].
     */
    fun loadStreams(forceRefresh: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            repository.loadStreams(
                streamType = streamType,
                videoId = streamVideoId,
                season = streamSeason,
                episode = streamEpisode,
                forceRefresh = forceRefresh,
            ).collect { event ->
                when (event) {
                    CatalogIdle -> {
                        val asked = streamAddonNames().map { AddonLoadState(it) }
                        _uiState.update { it.copy(isLoading = forceRefresh || it.allStreams.isEmpty(), loadingAddons = asked) }
                    }
                    is CatalogLoaded -> publishStreams(event.data)
                    is CatalogError -> _uiState.update {
                        it.copy(isLoading = false, errorMessage = event.message, loadingAddons = emptyList())
                    }
                }
            }
            _uiState.update { it.copy(isLoading = false, loadingAddons = emptyList()) }
        }
    }

    /** The names of the enabled addons serving streams: the ones [StreamRepository.loadStreams] asks. */
    private suspend fun streamAddonNames(): List<String> =
        repository.streamAddons().map { it.displayName }

    /** The error screen's retry: a fresh load with the error cleared. */
    fun retry() {
        _uiState.update { it.copy(errorMessage = null, isLoading = true) }
        loadStreams(forceRefresh = true)
    }

    private val _navigation = MutableSharedFlow<NavigationTarget>(extraBufferCapacity = 1)

    /** Where the screen is asked to go; StreamSelectionScreen leaves on Back. */
    val navigation: SharedFlow<NavigationTarget> get() = _navigation

    fun navigate(target: NavigationTarget) {
        _navigation.tryEmit(target)
    }

    fun onEvent(event: StreamsEvent) {
        when (event) {
            FetchFailure -> _uiState.update { it.copy(isLoading = false, loadingAddons = emptyList()) }
            FetchRetry -> retry()
        }
    }

    /** Shows [allStreams], narrowed by the chosen addon, keeping at least the page already shown. */
    internal fun publishStreams(allStreams: List<AddonStreams>) {
        _uiState.update { state ->
            val addon = state.activeFilter?.takeIf { name -> allStreams.any { it.addonName == name } }
            val streams = allStreams.filter { addon == null || it.addonName == addon }.flatMap { it.streams }
            state.copy(
                isLoading = false,
                errorMessage = null,
                allStreams = allStreams,
                addonNames = allStreams.map { it.addonName },
                loadingAddons = state.loadingAddons.filter { loading -> allStreams.none { it.addonName == loading.addonName } },
                activeFilter = addon,
                streams = streams,
                visibleItems = streams.take(maxOf(state.visibleItems.size, PAGE_SIZE)),
            )
        }
    }

    /** The screen's report, once loading has ended, of the player choice then in force. */
    fun onPlayerPreferenceLoaded(preference: PlayerType?) {
        playerPreferenceAtLoad = preference
    }

    fun acceptTorrentDisclaimer() {
        _torrentDisclaimerAccepted.value = true
    }

    /**
     * What a player needs for [stream]: its url, or for a torrent without one its info hash; null
     * for a stream with neither.
     */
    suspend fun resolvePlayback(stream: Stream): PlaybackInfo? {
        val infoHash = stream.infoHash ?: stream.clientResolve?.infoHash
        if (stream.url == null && infoHash == null) return null
        return PlaybackInfo(
            url = stream.url,
            title = _uiState.value.title,
            headers = stream.behaviorHints?.proxyHeaders?.request.orEmpty(),
            isTorrent = stream.isTorrent,
            infoHash = infoHash,
            streamName = stream.name ?: stream.addonName,
            addonName = stream.addonName,
        )
    }

    fun clearToastMessage() {
        _uiState.update { it.copy(toastMessage = null) }
    }

    fun clearPendingPlayback() {
        _uiState.update { it.copy(pendingPlayback = null) }
    }

    fun markPlaybackStarted() {
        playbackActive = true
    }

    fun isPlaybackActive(): Boolean = playbackActive

    /** A new [StreamsUiState.downloadSpeed] (TorrentStatusLoop.run); no line shows what it changes, so nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun onDownloadSpeedChanged(speed: Long?) = Unit

    /** Back on the screen after playback: the autoplay pick is spent. */
    fun onReturnedFromPlayback() {
        playbackActive = false
        _uiState.update { it.copy(autoPlayStream = null) }
    }

    /** Shows only [addon]'s streams; null shows every addon's. */
    fun selectAddon(addon: String?) {
        _uiState.update { state ->
            val streams = state.allStreams.filter { addon == null || it.addonName == addon }.flatMap { it.streams }
            state.copy(activeFilter = addon, streams = streams, visibleItems = streams.take(PAGE_SIZE))
        }
    }

    fun clearAddonFilter() {
        selectAddon(null)
    }

    /** Shows up to [PAGE_SIZE] more of the list. */
    fun loadMoreStreams() {
        _uiState.update { state ->
            if (state.visibleItems.size < state.streams.size) {
                state.copy(visibleItems = state.streams.subList(0, minOf(state.visibleItems.size + PAGE_SIZE, state.streams.size)))
            } else {
                state
            }
        }
    }

    /** ActionRunner kind 2's name for [navigate] (it sends Dismiss when it closes the source menu). */
    fun dispatch(target: NavigationTarget) = navigate(target)

    companion object {
        private const val PAGE_SIZE = 100

        /** A load's collection has ended (StreamLoadLambda): the loading marks go, as at the end of [loadStreams]. */
        fun onStreamsCollected(viewModel: StreamsViewModel) {
            viewModel._uiState.update { it.copy(isLoading = false, loadingAddons = emptyList()) }
        }
    }
}
