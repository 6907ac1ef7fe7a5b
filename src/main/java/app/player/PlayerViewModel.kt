package app.player

import android.content.Context
import androidx.media3.ui.CaptionStyleCompat
import app.badges.StreamBadgePresentation
import app.bellebex.DirectBellebexResolver
import app.bellebex.DirectBellebexStreamPreparer
import app.catalog.AddonRepository
import app.catalog.MetaRepository
import app.catalog.ParentalGuideRepository
import app.catalog.PlaybackIssueReportRepository
import app.catalog.SkipIntroRepository
import app.catalog.StreamRepository
import app.catalog.SubtitleRepository
import app.catalog.TraktEpisodeMappingService
import app.cloud.CatalogFetcher
import app.cloud.CloudPlaybackProgressStore
import app.cloud.CloudPlaybackSessionStore
import app.recommendation.TvRecommendationManager
import app.tmdb.TmdbMetadataService
import app.tmdb.TmdbService
import app.tracking.PlaybackDispatcher
import com.sysalin.tv.core.plugin.PluginManager
import com.sysalin.tv.core.torrent.TorrentService
import com.sysalin.tv.core.torrent.TorrentSettings
import com.sysalin.tv.data.local.AudioDelayRouteDataStore
import com.sysalin.tv.data.local.BingeGroupCache
import com.sysalin.tv.data.local.ContinueWatchingStore
import com.sysalin.tv.data.local.DeviceLocalPlayerPreferences
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import com.sysalin.tv.data.local.StreamBadgeSettingsDataStore
import com.sysalin.tv.data.local.StreamLinkCacheDataStore
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.local.WatchedItemsPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.WatchProgressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.SessionToken
import com.sysalin.tv.data.local.PlayerEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * One playback session of the player screen. StreamPlayerViewModel (the Hilt view model of the
 * player route) builds it with its own viewModelScope and the route's SavedStateHandle, so the
 * session lives exactly as long as that view model. The route's arguments (see the player route's
 * pattern: contentId, contentType, poster, backdrop, filename, launchStartedAtMs, ...) are read
 * from the handle once.
 */
class PlayerViewModel(
    val context: Context,
    val routeSavedStateHandle: SavedStateHandle,
    val viewModelScope: CoroutineScope
) {
    /**
     * The session of StreamPlayerViewModel, with the services it hands on. A session built from the
     * route alone (the primary constructor) has none of them.
     */
    constructor(
        context: Context,
        watchProgressRepository: WatchProgressRepository,
        metaRepository: MetaRepository,
        streamRepository: StreamRepository,
        addonRepository: AddonRepository,
        pluginManager: PluginManager,
        subtitleRepository: SubtitleRepository,
        parentalGuideRepository: ParentalGuideRepository,
        trackingScrobbleCoordinator: PlaybackDispatcher,
        traktEpisodeMappingService: TraktEpisodeMappingService,
        skipIntroRepository: SkipIntroRepository,
        playerSettingsDataStore: PlayerSettingsDataStore,
        deviceLocalPlayerPreferences: DeviceLocalPlayerPreferences,
        streamLinkCacheDataStore: StreamLinkCacheDataStore,
        streamBadgeSettingsDataStore: StreamBadgeSettingsDataStore,
        bingeGroupCacheDataStore: BingeGroupCache,
        layoutPreferenceDataStore: LayoutPreferenceDataStore,
        watchedItemsPreferences: WatchedItemsPreferences,
        trackPreferenceDataStore: ContinueWatchingStore,
        audioDelayRouteDataStore: AudioDelayRouteDataStore,
        torrentService: TorrentService,
        torrentSettings: TorrentSettings,
        tmdbService: TmdbService,
        tmdbMetadataService: TmdbMetadataService,
        tmdbSettingsDataStore: TmdbSettingsDataStore,
        directBellebexResolver: DirectBellebexResolver,
        directBellebexStreamPreparer: DirectBellebexStreamPreparer,
        cloudLibraryRepository: CatalogFetcher,
        cloudPlaybackProgressStore: CloudPlaybackProgressStore,
        cloudPlaybackSessionStore: CloudPlaybackSessionStore,
        streamBadgePresentation: StreamBadgePresentation,
        playbackIssueReportRepository: PlaybackIssueReportRepository,
        tvRecommendationManager: TvRecommendationManager,
        savedProfileId: Int,
        routeSavedStateHandle: SavedStateHandle,
        viewModelScope: CoroutineScope
    ) : this(context, routeSavedStateHandle, viewModelScope) {
        this.watchProgressRepository = watchProgressRepository
        this.metaRepository = metaRepository
        this.streamRepository = streamRepository
        this.addonRepository = addonRepository
        this.pluginManager = pluginManager
        this.subtitleRepository = subtitleRepository
        this.parentalGuideRepository = parentalGuideRepository
        this.trackingScrobbleCoordinator = trackingScrobbleCoordinator
        this.traktEpisodeMappingService = traktEpisodeMappingService
        this.skipIntroRepository = skipIntroRepository
        this.playerSettingsDataStore = playerSettingsDataStore
        this.deviceLocalPlayerPreferences = deviceLocalPlayerPreferences
        this.streamLinkCacheDataStore = streamLinkCacheDataStore
        this.streamBadgeSettingsDataStore = streamBadgeSettingsDataStore
        this.bingeGroupCacheDataStore = bingeGroupCacheDataStore
        this.layoutPreferenceDataStore = layoutPreferenceDataStore
        this.watchedItemsPreferences = watchedItemsPreferences
        this.trackPreferenceDataStore = trackPreferenceDataStore
        this.audioDelayRouteDataStore = audioDelayRouteDataStore
        this.torrentService = torrentService
        this.torrentSettings = torrentSettings
        this.tmdbService = tmdbService
        this.tmdbMetadataService = tmdbMetadataService
        this.tmdbSettingsDataStore = tmdbSettingsDataStore
        this.directBellebexResolver = directBellebexResolver
        this.directBellebexStreamPreparer = directBellebexStreamPreparer
        this.cloudLibraryRepository = cloudLibraryRepository
        this.cloudPlaybackProgressStore = cloudPlaybackProgressStore
        this.cloudPlaybackSessionStore = cloudPlaybackSessionStore
        this.streamBadgePresentation = streamBadgePresentation
        this.playbackIssueReportRepository = playbackIssueReportRepository
        this.tvRecommendationManager = tvRecommendationManager
        this.savedProfileId = savedProfileId
    }

    lateinit var watchProgressRepository: WatchProgressRepository
    lateinit var metaRepository: MetaRepository
    lateinit var streamRepository: StreamRepository
    lateinit var addonRepository: AddonRepository
    lateinit var pluginManager: PluginManager
    lateinit var subtitleRepository: SubtitleRepository
    lateinit var parentalGuideRepository: ParentalGuideRepository
    lateinit var trackingScrobbleCoordinator: PlaybackDispatcher
    lateinit var traktEpisodeMappingService: TraktEpisodeMappingService
    lateinit var skipIntroRepository: SkipIntroRepository
    lateinit var playerSettingsDataStore: PlayerSettingsDataStore
    lateinit var deviceLocalPlayerPreferences: DeviceLocalPlayerPreferences
    lateinit var streamLinkCacheDataStore: StreamLinkCacheDataStore
    lateinit var streamBadgeSettingsDataStore: StreamBadgeSettingsDataStore
    lateinit var bingeGroupCacheDataStore: BingeGroupCache
    lateinit var layoutPreferenceDataStore: LayoutPreferenceDataStore
    lateinit var watchedItemsPreferences: WatchedItemsPreferences
    lateinit var trackPreferenceDataStore: ContinueWatchingStore
    lateinit var audioDelayRouteDataStore: AudioDelayRouteDataStore
    lateinit var torrentService: TorrentService
    lateinit var torrentSettings: TorrentSettings
    lateinit var tmdbService: TmdbService
    lateinit var tmdbMetadataService: TmdbMetadataService
    lateinit var tmdbSettingsDataStore: TmdbSettingsDataStore
    lateinit var directBellebexResolver: DirectBellebexResolver
    lateinit var directBellebexStreamPreparer: DirectBellebexStreamPreparer
    lateinit var cloudLibraryRepository: CatalogFetcher
    lateinit var cloudPlaybackProgressStore: CloudPlaybackProgressStore
    lateinit var cloudPlaybackSessionStore: CloudPlaybackSessionStore
    lateinit var streamBadgePresentation: StreamBadgePresentation
    lateinit var playbackIssueReportRepository: PlaybackIssueReportRepository
    lateinit var tvRecommendationManager: TvRecommendationManager

    // The profile the session plays for: the route's profileId, else the profile active when it
    // was built (null for a session built from the route alone).
    var savedProfileId: Int? = null

    val contentId: String? = routeSavedStateHandle.get<String>("contentId")
    val contentType: String? = routeSavedStateHandle.get<String>("contentType")
    val poster: String? = routeSavedStateHandle.get<String>("poster")
    val backdrop: String? = routeSavedStateHandle.get<String>("backdrop")
    val filename: String? = routeSavedStateHandle.get<String>("filename")
    val logo: String? = routeSavedStateHandle.get<String>("logo")

    // What the external-player hand-off (app.ui.StateActionLambda kind 1, written from its use) reads beside the
    // route's arguments: the cloud request played (set by nothing yet), the playback's flags (read by no line: 0),
    // the stored subtitle language choice (nothing loads it yet: the page's default, "none", so no addon subtitles
    // go along) and the key the tracker keeps the hand-off under.
    var catalogRequest: app.catalog.CatalogRequest? = null
    val flags: Int = 0
    var subtitleLanguage = app.ui.settings.SubtitleLanguageSettings()
    val sessionKey: String = java.util.UUID.randomUUID().toString()

    /** Before a hand-off to an external player: this player pauses, so it does not play on beneath it. */
    fun prepareForPlayback() {
        exoPlayer?.pause()
        attachedMpvPlayer?.let { runCatching { it.setPaused(true) } }
    }

    // Elapsed-realtime of the click that opened the player; null when the route carries none.
    val launchStartedAtMs: Long? = routeSavedStateHandle.get<String>("launchStartedAtMs")?.toLongOrNull()
    val clickElapsedRealtime: Long? get() = launchStartedAtMs

    // What androidx.lifecycle.r_2 kind 10 (the initial playback's start) reads and sets: the hosting activity,
    // whether the start ran, the torrent start's job, and the route's values under the names it reads them by.
    var activityRef: java.lang.ref.WeakReference<android.app.Activity>? = null
    var playbackStarted: Boolean = false
    var torrentJob: Job? = null
    val navigationArgs: PlayerNavigationArgs
        get() = PlayerNavigationArgs(
            streamUrl = streamUrl,
            title = uiState.value.title,
            contentType = contentType,
            startFromBeginning = routeSavedStateHandle.get<String>("startFromBeginning") == "true",
            infoHash = routeSavedStateHandle.get<String>("infoHash"),
        )
    val videoId: String? get() = uiState.value.videoId
    val season: Int? get() = uiState.value.currentSeason
    val episode: Int? get() = uiState.value.currentEpisode
    val streamName: String? get() = uiState.value.currentStreamName
    val currentStreamUrl: String get() = uiState.value.currentStreamUrl ?: streamUrl
    val currentHeaders: Map<String, String> get() = streamHeaders

    val uiState: MutableStateFlow<PlayerUiState> = MutableStateFlow(
        PlayerUiState(
            title = routeSavedStateHandle.get<String>("title").orEmpty(),
            videoId = routeSavedStateHandle.get<String>("videoId").orEmpty(),
            contentName = routeSavedStateHandle.get<String>("contentName"),
            releaseYear = routeSavedStateHandle.get<String>("year"),
            currentSeason = routeSavedStateHandle.get<String>("season")?.toIntOrNull(),
            currentEpisode = routeSavedStateHandle.get<String>("episode")?.toIntOrNull(),
            currentEpisodeTitle = routeSavedStateHandle.get<String>("episodeTitle"),
            currentStreamName = routeSavedStateHandle.get<String>("streamName"),
            currentStreamAddonName = routeSavedStateHandle.get<String>("addonName"),
        )
    )

    // The same flow under the names some callers use.
    val uiStateFlow: MutableStateFlow<PlayerUiState>
        get() = uiState
    val mutableUiState: MutableStateFlow<PlayerUiState>
        get() = uiState

    // The application context the session was built with (for strings and system services).
    val appContext: Context
        get() = context

    // The media3 player of this session; null before playback starts and after release.
    var exoPlayer: ExoPlayer? = null

    // The load control the player was built with (its allocator's figures are sampled for the stats).
    var loadControl: androidx.media3.exoplayer.DefaultLoadControl? = null

    // The stream sources' factory (startExoPlayback): the retry policy over the player's extractors and subtitle parsers.
    var mediaSourceFactory: androidx.media3.exoplayer.source.MediaSource.Factory? = null

    // Where a held LEFT/RIGHT will seek to (seekBy), until SeekEvent carries it out.
    var pendingSeekTargetMs: Long? = null

    // The progress store; null for a session built from the route alone.
    val progressRepository: WatchProgressRepository?
        get() = if (::watchProgressRepository.isInitialized) watchProgressRepository else null

    // The player settings store; null for a session built from the route alone.
    val playerSettings: PlayerSettingsDataStore?
        get() = if (::playerSettingsDataStore.isInitialized) playerSettingsDataStore else null

    // Position and duration of what plays now, and the played stream's size in bytes when its
    // addon gave one (the route's videoSize; null otherwise).
    val playbackProgress: MutableStateFlow<PlaybackProgress> = MutableStateFlow(PlaybackProgress())
    var videoSize: Long? = routeSavedStateHandle.get<String>("videoSize")?.toLongOrNull()

    // The stream this session plays, from the route (blank when the route carries none).
    var streamUrl: String = routeSavedStateHandle.get<String>("streamUrl").orEmpty()

    // Set while a media session publishes this playback; updateMediaSession does nothing without it.
    var mediaSessionToken: SessionToken? = null

    // The engine this session plays on, once chosen, and the URL it finally plays.
    var playerEngine: PlayerEngine? = null
    var resolvedStreamUrl: String? = null
    /** The resolved URL whose audio track AudioTrackSelector last chose, so it chooses once per stream. */
    var appliedStreamUrl: String? = null
    /** The audio track the user chose by hand (nothing in the code sets one yet). */
    var manualAudioSelection: AudioTrackChoice? = null
    /** The audio track kept for a stream URL (nothing in the code keeps one yet). */
    var networkSectionRef: StreamTrackChoice? = null

    // Startup stage tracking (StartupTracker).
    var startRealtime: Long = 0L
    var phaseStartRealtime: Long = 0L
    var currentPhase: String? = null
    var lastMessage: String? = null
    var lastProgress: Float? = null
    var lastSignature: String? = null
    var stageSeq: Long = 0L
    var phaseJob: Job? = null
    val pendingEventQueue: ArrayDeque<String> = ArrayDeque()
    val pendingSeekQueue: ArrayDeque<StartupStageEntry> = ArrayDeque()

    /** Stops what is playing (the player is kept for reuse) and marks the state as not playing. */
    fun stopPlayback() {
        exoPlayer?.let { player ->
            player.playWhenReady = false
            player.stop()
        }
        attachedMpvPlayer?.let { runCatching { it.setPaused(true) } }
        uiState.update { it.copy(isPlaying = false) }
    }

    /** The episode playing now, and the title's episodes it moves on through (VideoStateKt). */
    var currentVideo: com.sysalin.tv.domain.model.Video? = null
    var videos: List<com.sysalin.tv.domain.model.Video> = emptyList()

    /** Whether [videos] holds an episode after [currentVideo]. */
    val hasMoreEpisodes: Boolean
        get() = SeasonLookup.findNextEpisode(videos, currentVideo?.season, currentVideo?.episode) != null

    // The session's scope under the name some callers use (StreamLoadCollector).
    val coroutineScope: CoroutineScope
        get() = viewModelScope

    // The running load of the episodes panel's streams (loadEpisodeStreams), and the SyncStart job of the last load
    // it applied (StreamLoadCollector).
    var episodeStreamsJob: Job? = null
    /** The post-play countdown to the next episode (PlayerStateHelpers.restartPrefetch, app.ui.SyncTaskLambda). */
    var autoPlayJob: Job? = null
    /** Look-ups still to retry; PlayerStateHelpers sets it back to 0 and nothing counts it up. */
    var pendingRetries: Int = 0
    var loadJob: Job? = null

    /** Hands [event] to the session's event handling (handlePlayerEvent). */
    fun emit(event: PlayerEvent) = handlePlayerEvent(this, event)

    // The title's meta and stream look-ups; null for a session built from the route alone.
    val metas: MetaRepository?
        get() = if (::metaRepository.isInitialized) metaRepository else null
    val streams: StreamRepository?
        get() = if (::streamRepository.isInitialized) streamRepository else null

    /** Notes a change of the binge count (uiState.bingeRemaining) in the session log; [reason] is the caller's code. */
    fun notifyRemainingChanged(reason: Int) {
        DebugLog.logEvent(this, "binge_remaining", "reason=$reason remaining=${uiState.value.bingeRemaining}")
    }

    /** A text the assisted autoplay pick prefers in a stream's name (StreamMerger.pickBestStream); nothing sets one yet. */
    var streamPreference: String? = null

    // Set once a playback is asked for (a stream is handed to a player) and while the session is
    // being torn down; mpv takes a stream only in between (StreamPlayerViewModel.attachPlayer).
    var isPlaybackRequested: Boolean = false
    var isReleasing: Boolean = false

    // The stream's request headers.
    var streamHeaders: Map<String, String> = emptyMap()

    // The mpv view attached to this session, and what it is handed: its options, decoder mode,
    // subtitle style and decoder choice (null: hardware decoding off).
    var attachedMpvPlayer: BufferInfo? = null
    val mpvOptions: MutableMap<String, String> = mutableMapOf()
    var mpvDecoderMode: String = "auto"
    var subtitleStyle: CaptionStyleCompat = CaptionStyleCompat.DEFAULT

    // The exo subtitle view bound to this session (app.ui.FunctionReferenceAdapter kind 15), the subtitle shown and
    // its cues, which renderExoSubtitles hands the view; nothing sets the subtitle or its cues yet.
    var exoSubtitleView: java.lang.ref.WeakReference<androidx.media3.ui.SubtitleView>? = null
    var currentSubtitle: com.sysalin.tv.domain.model.Subtitle? = null
    var subtitleCues: List<androidx.media3.common.text.Cue> = emptyList()
    var decoderSettings: DecoderSettings? = null

    // Whether mpv's start, track and end have been handled for the stream it plays.
    var mpvStartHandled: Boolean = false
    var mpvTracksHandled: Boolean = false
    var mpvEndHandled: Boolean = false

    // Jobs of the session: a pending seek, the ad skip, telemetry, the wait for an external player,
    // the web player's position poll, and the watch over mpv's play state.
    var seekJob: Job? = null
    var adSkipJob2: Job? = null
    var telemetryJob: Job? = null
    var externalWaitJob: Job? = null
    var webPositionPollJob: Job? = null
    var mpvObserverJob: Job? = null

    /** mpv may play unless the engine is pinned to media3's ExoPlayer. */
    fun isMpvEnabled(): Boolean = playerEngine != PlayerEngine.EXOPLAYER

    /** The view shows the video: it keeps the screen on while attached. */
    fun configureMpv(player: BufferInfo) {
        player.keepScreenOn = true
    }

    fun buildMpvOptions(): Map<String, String> = mpvOptions.toMap()

    /** Follows mpv's play state into the ui state while [player] stays attached. */
    fun observeMpv(player: BufferInfo) {
        mpvObserverJob?.cancel()
        mpvObserverJob = viewModelScope.launch {
            while (attachedMpvPlayer === player) {
                val playing = player.isPlaying()
                uiState.update { if (it.isPlaying == playing) it else it.copy(isPlaying = playing) }
                delay(500L)
            }
        }
    }

    /** Follows mpv's position and duration into [playbackProgress] every second while it is attached. */
    fun startMpvProgressUpdates() {
        val player = attachedMpvPlayer ?: return
        mpvProgressJob?.cancel()
        mpvProgressJob = viewModelScope.launch {
            while (attachedMpvPlayer === player) {
                val position = player.positionMs()
                val duration = player.durationMs()
                playbackProgress.update { it.copy(position = position, duration = duration) }
                delay(1000L)
            }
        }
    }
    var mpvProgressJob: Job? = null

    /**
     * Seeks mpv to where the title was left: the saved progress of [contentId], when it is for the
     * episode playing now and stands past the start.
     */
    fun restorePlaybackPosition() {
        val player = attachedMpvPlayer ?: return
        val id = contentId ?: return
        if (!::watchProgressRepository.isInitialized) return
        viewModelScope.launch {
            val saved = watchProgressRepository.observe(id).first() ?: return@launch
            val state = uiState.value
            if (saved.season == state.currentSeason && saved.episode == state.currentEpisode && saved.position > 0L) {
                player.seekTo(saved.position)
            }
        }
    }

    /**
     * Addon subtitles for what plays: they come from [subtitleRepository], which has no look-up
     * yet, so the session keeps the subtitle already chosen.
     */
    fun loadSubtitles() {
    }

    /** The text of the subtitle file at [url], fetched with [headers] through the shared client; a failed answer throws. */
    fun fetchSubtitleText(url: String, lang: String, headers: Map<String, String>?): String {
        val request = okhttp3.Request.Builder().url(url).apply { headers?.forEach { (k, v) -> header(k, v) } }.build()
        HttpDataSources.getSharedClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
            return response.body?.string().orEmpty()
        }
    }

    /**
     * Playback is reported to the trackers from here on, through [trackingScrobbleCoordinator]
     * (which has no member yet; the flag marks the session as reporting).
     */
    fun startScrobbling() {
        isScrobbling = true
    }
    var isScrobbling: Boolean = false

    /** Hands the chosen audio track to mpv again. */
    fun restoreAudioTrack() {
        val player = attachedMpvPlayer ?: return
        val selection = uiState.value.trackSelection
        player.selectTracks(selection.audioTrackId, selection.subtitleTrackId)
    }

    /** Hands the chosen subtitle track to mpv again. */
    fun restoreSubtitleTrack() {
        attachedMpvPlayer?.applyTrackSelection(uiState.value.trackSelection)
    }

    /**
     * Falls back from the failed engine to media3's ExoPlayer, once: true when the fallback takes
     * over (the session then plays on ExoPlayer), false when there is nothing to fall back to;
     * [message] is the failure, which the caller shows only when this returns false.
     */
    fun tryFallbackPlayer(@Suppress("UNUSED_PARAMETER") message: String, fromMpv: Boolean): Boolean {
        if (!fromMpv || playerEngine == PlayerEngine.EXOPLAYER || exoPlayer == null) return false
        playerEngine = PlayerEngine.EXOPLAYER
        uiState.update { it.copy(isUsingMpv = false) }
        return true
    }

    /** Lets go of the mpv view: it is paused, no longer watched, and the state leaves mpv. */
    fun releaseMpv() {
        mpvObserverJob?.cancel()
        mpvObserverJob = null
        attachedMpvPlayer?.let { runCatching { it.setPaused(true) } }
        attachedMpvPlayer = null
        uiState.update { it.copy(isUsingMpv = false) }
    }

    /** Saves where the media3 player of this session stands, then releases it; a later playback builds a new one. */
    fun releasePlayerResources() {
        val player = exoPlayer ?: return
        saveWatchProgress(player)
        exoPlayer = null
        runCatching { player.release() }
    }

    /** The session's episode history, as MetaCollectionLoader.loadEpisodeHistory hands it on (nothing reads it yet). */
    private var episodeHistory: List<com.sysalin.tv.domain.model.WatchProgress> = emptyList()

    fun setEpisodeHistory(history: List<com.sysalin.tv.domain.model.WatchProgress>) {
        episodeHistory = history
    }

    /** Up to [limit] progress entries of [metaId]'s episodes but the one at [season]/[episode]; none without a store. */
    suspend fun fetchEpisodeHistory(metaId: String, limit: Int, metaType: String, season: Int?, episode: Int?): List<com.sysalin.tv.domain.model.WatchProgress> =
        progressRepository?.progressFlow()?.first().orEmpty()
            .filter { it.contentId == metaId && it.contentType == metaType && it.season != null && !(it.season == season && it.episode == episode) }
            .take(limit)

    /** The sources panel shows [streams] (every addon's, the addons as its filter chips) and stops loading. */
    fun applyStreams(streams: List<com.sysalin.tv.domain.model.AddonStreams>) {
        uiState.update {
            it.copy(
                sourceAvailableAddons = streams.map { addon -> addon.addonName },
                sourceFilteredStreams = streams.flatMap { addon -> addon.streams },
                isLoadingSourceStreams = false,
            )
        }
    }
}
