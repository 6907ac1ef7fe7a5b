/*
 * A stream-playback screen ViewModel built from Hilt-injected dependencies and route state. It
 * wraps a PlayerViewModel session and a PlayerController. The controller is hosted on that session
 * and gets attachPlayer as its actions callback. Construction first takes the shared trailer
 * player out of the pool, then builds the session and then the controller, in that order.
 * attachPlayer hands a pending stream to a newly attached mpv player, or falls back or reports an
 * error. onCleared stops the controller, tears down the session and its jobs, and gives the
 * trailer player pool back.
 */
package app.player

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.privavia.PrivaViaApiClient as PrivaViaRepository
import app.catalog.ParentalGuideRepository
import app.catalog.SkipIntroRepository
import app.catalog.StreamRepository
import app.catalog.SubtitleRepository
import app.catalog.TraktEpisodeMappingService
import app.catalog.TraktRelatedService
import app.catalog.PlaybackIssueReportRepository
import app.bellebex.DirectBellebexResolver
import app.bellebex.DirectBellebexStreamPreparer
import app.profile2.ProfileRepository
import app.tmdb.TmdbMetadataService
import app.tmdb.TmdbService
import com.sysalin.tv.core.plugin.PluginManager
import com.sysalin.tv.core.torrent.TorrentService
import com.sysalin.tv.core.torrent.TorrentSettings
import com.sysalin.tv.data.local.AudioDelayRouteDataStore
import com.sysalin.tv.data.local.BingeGroupCache
import com.sysalin.tv.data.local.ContinueWatchingStore
import com.sysalin.tv.data.local.DeviceLocalPlayerPreferences
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import com.sysalin.tv.data.local.PrivaViaSettingsDataStore
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.local.StreamBadgeSettingsDataStore
import com.sysalin.tv.data.local.StreamLinkCacheDataStore
import com.sysalin.tv.data.local.SwitchTransform
import com.sysalin.tv.data.local.TraktAuthDataStore
import com.sysalin.tv.data.local.TrailerSettingsDataStore
import com.sysalin.tv.data.local.WatchedItemsPreferences
import com.sysalin.tv.data.local.WatchedSeriesStateHolder
import com.richflix.tv.R
import app.tracking.PlaybackDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import display.refresh.ExternalPlaybackTracker
import display.refresh.SubtitleFileCache
import display.refresh.TrailerPlayerPool
import actions.SimklAuthRepository
import actions.SimklRelatedService
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import app.trailer.TrailerService
import app.catalog.AddonRepository
import app.catalog.MetaRepository
import repository.WatchProgressRepository
import app.cloud.CatalogFetcher
import app.cloud.CloudPlaybackProgressStore
import app.cloud.CloudPlaybackSessionStore
import app.recommendation.TvRecommendationManager
import app.badges.StreamBadgePresentation
import kotlin.text.toIntOrNull

/**
 * Hilt supplies every constructor parameter, and the SavedStateHandle carries route arguments such
 * as "profileId". The dependencies are split between the session and the controller, and some,
 * like the TMDB services and the player settings store, go to both.
 */
@HiltViewModel
class StreamPlayerViewModel @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val watchProgressRepository: WatchProgressRepository,
    private val metaRepository: MetaRepository,
    private val streamRepository: StreamRepository,
    private val addonRepository: AddonRepository,
    private val pluginManager: PluginManager,
    private val subtitleRepository: SubtitleRepository,
    private val parentalGuideRepository: ParentalGuideRepository,
    private val trackingScrobbleCoordinator: PlaybackDispatcher,
    private val traktEpisodeMappingService: TraktEpisodeMappingService,
    private val skipIntroRepository: SkipIntroRepository,
    private val playerSettingsDataStore: PlayerSettingsDataStore,
    private val deviceLocalPlayerPreferences: DeviceLocalPlayerPreferences,
    private val streamLinkCacheDataStore: StreamLinkCacheDataStore,
    private val streamBadgeSettingsDataStore: StreamBadgeSettingsDataStore,
    private val bingeGroupCacheDataStore: BingeGroupCache,
    private val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    private val watchedItemsPreferences: WatchedItemsPreferences,
    private val watchedSeriesStateHolder: WatchedSeriesStateHolder,
    private val trackPreferenceDataStore: ContinueWatchingStore,
    private val audioDelayRouteDataStore: AudioDelayRouteDataStore,
    private val torrentService: TorrentService,
    private val torrentSettings: TorrentSettings,
    private val tmdbService: TmdbService,
    private val tmdbMetadataService: TmdbMetadataService,
    private val tmdbSettingsDataStore: TmdbSettingsDataStore,
    private val privaViaRepository: PrivaViaRepository,
    private val privaViaSettingsDataStore: PrivaViaSettingsDataStore,
    private val trailerPlayerPool: TrailerPlayerPool,
    private val trailerService: TrailerService,
    private val trailerSettingsDataStore: TrailerSettingsDataStore,
    private val traktRelatedService: TraktRelatedService,
    private val traktAuthDataStore: TraktAuthDataStore,
    private val traktSettingsDataStore: SwitchTransform,
    private val simklRelatedService: SimklRelatedService,
    private val simklAuthRepository: SimklAuthRepository,
    private val directBellebexResolver: DirectBellebexResolver,
    private val directBellebexStreamPreparer: DirectBellebexStreamPreparer,
    private val cloudLibraryRepository: CatalogFetcher,
    private val cloudPlaybackProgressStore: CloudPlaybackProgressStore,
    private val cloudPlaybackSessionStore: CloudPlaybackSessionStore,
    private val streamBadgePresentation: StreamBadgePresentation,
    private val playbackIssueReportRepository: PlaybackIssueReportRepository,
    val externalPlaybackTracker: ExternalPlaybackTracker,
    private val subtitleFileCache: SubtitleFileCache,
    private val tvRecommendationManager: TvRecommendationManager,
    val profileManager: ProfileRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Release the shared trailer player once before the stream player is created.
    init {
        // The atomic compare-and-set lets only the first caller that finds the flag false do the
        // release. Any later ViewModel sharing the pool skips this block, even if a player is
        // present.
        if (trailerPlayerPool.isYielded.compareAndSet(false, true)) {
            android.util.Log.d("TrailerPlayerPool", "Yielding trailer player for detail playback")
            val player = trailerPlayerPool.player
            if (player != null) {
                // Each teardown step has its own runCatching, so a throw from stop or
                // clearMediaItems does not stop release from running.
                runCatching { player.stop() }
                runCatching { player.clearMediaItems() }
                runCatching { player.release() }
            }
            // The reference is cleared even when it was already null, so the pool cannot hand out
            // a released player.
            trailerPlayerPool.player = null
        }
    }

    // Kotlin runs init blocks and property initializers in declaration order, so the trailer
    // player is already gone when this session is built. Passing viewModelScope ties the session's
    // coroutines to this ViewModel's lifetime.
    val playerSession = PlayerViewModel(
        context = context,
        watchProgressRepository = watchProgressRepository,
        metaRepository = metaRepository,
        streamRepository = streamRepository,
        addonRepository = addonRepository,
        pluginManager = pluginManager,
        subtitleRepository = subtitleRepository,
        parentalGuideRepository = parentalGuideRepository,
        trackingScrobbleCoordinator = trackingScrobbleCoordinator,
        traktEpisodeMappingService = traktEpisodeMappingService,
        skipIntroRepository = skipIntroRepository,
        playerSettingsDataStore = playerSettingsDataStore,
        deviceLocalPlayerPreferences = deviceLocalPlayerPreferences,
        streamLinkCacheDataStore = streamLinkCacheDataStore,
        streamBadgeSettingsDataStore = streamBadgeSettingsDataStore,
        bingeGroupCacheDataStore = bingeGroupCacheDataStore,
        layoutPreferenceDataStore = layoutPreferenceDataStore,
        watchedItemsPreferences = watchedItemsPreferences,
        trackPreferenceDataStore = trackPreferenceDataStore,
        audioDelayRouteDataStore = audioDelayRouteDataStore,
        torrentService = torrentService,
        torrentSettings = torrentSettings,
        tmdbService = tmdbService,
        tmdbMetadataService = tmdbMetadataService,
        tmdbSettingsDataStore = tmdbSettingsDataStore,
        directBellebexResolver = directBellebexResolver,
        directBellebexStreamPreparer = directBellebexStreamPreparer,
        cloudLibraryRepository = cloudLibraryRepository,
        cloudPlaybackProgressStore = cloudPlaybackProgressStore,
        cloudPlaybackSessionStore = cloudPlaybackSessionStore,
        streamBadgePresentation = streamBadgePresentation,
        playbackIssueReportRepository = playbackIssueReportRepository,
        tvRecommendationManager = tvRecommendationManager,
        // The route's profile id wins; otherwise fall back to the active profile.
        savedProfileId = savedStateHandle.get<String>("profileId")?.toIntOrNull()
            ?: profileManager.activeProfileId.value,
        routeSavedStateHandle = savedStateHandle,
        viewModelScope = viewModelScope
    )

    // The controller is declared after playerSession, so its host is already set up.
    // ::attachPlayer is a function reference to this ViewModel's method, which the controller can
    // call to attach or detach an mpv player.
    val playerController = PlayerController(
        host = playerSession,
        playerSettingsDataStore = playerSettingsDataStore,
        metaRepository = metaRepository,
        tmdbService = tmdbService,
        tmdbMetadataService = tmdbMetadataService,
        tmdbSettingsDataStore = tmdbSettingsDataStore,
        privaViaRepository = privaViaRepository,
        privaViaSettingsDataStore = privaViaSettingsDataStore,
        traktRelatedService = traktRelatedService,
        traktAuthDataStore = traktAuthDataStore,
        traktSettingsDataStore = traktSettingsDataStore,
        simklRelatedService = simklRelatedService,
        simklAuthRepository = simklAuthRepository,
        layoutPreferenceDataStore = layoutPreferenceDataStore,
        watchProgressRepository = watchProgressRepository,
        watchedSeriesStateHolder = watchedSeriesStateHolder,
        trailerService = trailerService,
        trailerSettingsDataStore = trailerSettingsDataStore,
        trailerPlayerPool = trailerPlayerPool,
        scope = viewModelScope,
        actions = ::attachPlayer
    )

    // distinctUntilChanged drops back-to-back equal settings, so collectors react only when a
    // value really changes.
    private val playerSettingsFlow: Flow<PlaybackSettings> =
        playerSettingsDataStore.playerSettingsFlow
            .distinctUntilChanged()

    // The same filtered flow instance is returned each time rather than a new chain per call.
    fun getPlayerSettingsFlow(): Flow<PlaybackSettings> = playerSettingsFlow

    // The identity check turns a repeat call with the same instance into a no-op. For example,
    // attaching A, then A again, then null stores A once and then clears it. Only the call with A
    // runs setup, and only if playback is pending. Passing null just records the detach.
    fun attachPlayer(mpvPlayer: BufferInfo?) {
        val uiState = playerSession.mutableUiState
        if (playerSession.attachedMpvPlayer !== mpvPlayer) {
            playerSession.attachedMpvPlayer = mpvPlayer
            // Only hand the stream to mpv when a playback is pending and the session is still alive.
            if (mpvPlayer != null && playerSession.isMpvEnabled() && !playerSession.streamUrl.isBlank() &&
                playerSession.isPlaybackRequested && !playerSession.isReleasing
            ) {
                // Options and decoder mode are set before loadStream. After it come the speed,
                // aspect, subtitle style, tracks, delays and volume boost from the current UI
                // state, so the fresh player starts out matching what the UI shows.
                runCatching {
                    playerSession.configureMpv(mpvPlayer)
                    mpvPlayer.setOptions(playerSession.buildMpvOptions())
                    mpvPlayer.setDecoderMode(playerSession.mpvDecoderMode)
                    mpvPlayer.loadStream(playerSession.streamUrl, playerSession.streamHeaders)
                    mpvPlayer.setPlaybackSpeed(uiState.value.playbackSpeed)
                    mpvPlayer.setAspectMode(uiState.value.aspectMode)
                    mpvPlayer.setSubtitleStyle(playerSession.subtitleStyle)
                    // Tracks are set twice: once by the audio and subtitle ids, and once more
                    // through the full track selection object.
                    mpvPlayer.selectTracks(
                        uiState.value.trackSelection.audioTrackId,
                        uiState.value.trackSelection.subtitleTrackId
                    )
                    mpvPlayer.applyTrackSelection(uiState.value.trackSelection)
                    mpvPlayer.setSubtitleDelayMs(uiState.value.subtitleDelayMs)
                    // Hardware decoding is on only when decoderSettings exists and its flag is
                    // true. Missing settings mean it stays off.
                    mpvPlayer.setHardwareDecoding(playerSession.decoderSettings?.hardwareDecoding == true)
                    mpvPlayer.setAudioDelayMs(uiState.value.audioDelayMs)
                    mpvPlayer.setVolumeBoost(uiState.value.volumeBoost)
                    // Unpausing here starts playback right away instead of waiting for a later
                    // play event.
                    mpvPlayer.setPaused(false)
                    // The observer is attached before the handled flags are reset. Those flags
                    // start false for each newly attached mpv player, so its start, track and end
                    // events are processed again.
                    playerSession.observeMpv(mpvPlayer)
                    playerSession.mpvStartHandled = false
                    playerSession.mpvTracksHandled = false
                    playerSession.mpvEndHandled = false
                    // The surface is shown only when the state already reports video, and any
                    // earlier error is cleared because mpv now owns playback.
                    uiState.update {
                        it.copy(
                            isPlaying = mpvPlayer.isPlaying(),
                            isUsingMpv = true,
                            showVideoSurface = it.hasVideo,
                            error = null
                        )
                    }
                    // The follow-up steps run after the state update: loading subtitles, restoring
                    // the saved audio and subtitle tracks, starting progress polling, seeking to
                    // the saved position, and starting scrobbling.
                    playerSession.loadSubtitles()
                    playerSession.restoreAudioTrack()
                    playerSession.restoreSubtitleTrack()
                    playerSession.startMpvProgressUpdates()
                    playerSession.restorePlaybackPosition()
                    playerSession.startScrobbling()
                }.onFailure { error ->
                    val message = error.message
                        ?: playerSession.appContext.getString(R.string.player_error_mpv_surface_failed)
                    // The message comes from the exception, or from the mpv-surface string
                    // resource if the exception has none. If no fallback player takes over, mpv is
                    // released and the error is shown with buffering stopped and the video surface
                    // hidden. errorDetails is cleared so older details do not stay next to the new
                    // message.
                    if (!playerSession.tryFallbackPlayer(message, true)) {
                        playerSession.releaseMpv()
                        uiState.update {
                            it.copy(
                                isBuffering = false,
                                showVideoSurface = false,
                                error = message,
                                errorDetails = null
                            )
                        }
                    }
                }
            }
        }
    }

    // This is read through on every access, so it reflects the session's current ExoPlayer and is
    // null while none exists.
    val exoPlayer: ExoPlayer?
        get() = playerSession.exoPlayer
    // stateFlow() is called on each access rather than cached here.
    val controllerState: StateFlow<PlayerControllerState>
        get() = playerController.stateFlow()

    // Unlike exoPlayer, this flow reference is captured once at construction.
    val playbackState: StateFlow<PlayerUiState> = playerSession.uiState

    // Resetting cancels any pending seek job and clears all three seek overlay flags. The playback
    // position is left as it is.
    fun resetPlaybackState() {
        playerSession.seekJob?.cancel()
        playerSession.mutableUiState.update {
            it.copy(isSeeking = false, showSeekOverlay = false, isSeekPreviewVisible = false)
        }
    }

    // This passes the call on to the two-argument handlePlayerEvent with the session. Overload
    // resolution picks that function, so this method does not call itself.
    fun handlePlayerEvent(event: PlayerEvent) = handlePlayerEvent(playerSession, event)

    /** Starts the route's stream on the session's ExoPlayer (once) and gives the player. */
    fun startPlayback(): ExoPlayer? = playerSession.startExoPlayback()

    /**
     * Called before the player hands the current source on to a new selection (DispatchingLambda kind 12).
     * Nothing in the code says what has to be readied first, so it changes nothing yet.
     */
    fun prepareSelection() {
    }

    // The controller is stopped before the session, so it stops driving the session before the
    // session's playback is torn down.
    fun stopPlayback() {
        playerController.stop()
        playerSession.stopPlayback()
    }

    // The controller is stopped first, so nothing drives the session while it is cleaned up and
    // its player resources are released.
    override fun onCleared() {
        playerController.stop()
        cleanupPlayerViewModel(playerSession)
        playerSession.releasePlayerResources()
        // These jobs are cancelled directly because they belong to the session and not to
        // viewModelScope.
        playerSession.adSkipJob2?.cancel()
        releaseMpvResources()
        playerSession.telemetryJob?.cancel()
        playerSession.externalWaitJob?.cancel()
        // The external wait and web position poll jobs are nulled after cancellation, so later
        // checks on the session see no running job. The telemetry and ad-skip jobs are only
        // cancelled.
        playerSession.externalWaitJob = null
        playerSession.webPositionPollJob?.cancel()
        playerSession.webPositionPollJob = null
        // Reclaiming the trailer pool is the last step before super.onCleared, after all stream
        // playback resources are gone.
        trailerPlayerPool.reclaim()
        super.onCleared()
    }
}
