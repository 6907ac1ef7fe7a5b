package app.player

import actions.SimklAuthRepository
import actions.SimklRelatedService
import app.catalog.MetaRepository
import app.catalog.TraktRelatedService
import app.tmdb.TmdbMetadataService
import app.tmdb.TmdbService
import app.trailer.TrailerService
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import com.sysalin.tv.data.local.PrivaViaSettingsDataStore
import com.sysalin.tv.data.local.SwitchTransform
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.local.TraktAuthDataStore
import com.sysalin.tv.data.local.TrailerSettingsDataStore
import com.sysalin.tv.data.local.WatchedSeriesStateHolder
import app.privavia.PrivaViaApiClient
import display.refresh.TrailerPlayerPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import repository.WatchProgressRepository

/**
 * What the player shows around playback of [host] (StreamPlayerViewModel builds it after the
 * session): the post-play trailer and its countdown, fed by the metadata, tracker and trailer
 * services it is handed. [actions] attaches an mpv view to the session.
 */
class PlayerController(
    val host: PlayerViewModel,
    private val playerSettingsDataStore: PlayerSettingsDataStore,
    private val metaRepository: MetaRepository,
    private val tmdbService: TmdbService,
    private val tmdbMetadataService: TmdbMetadataService,
    private val tmdbSettingsDataStore: TmdbSettingsDataStore,
    private val privaViaRepository: PrivaViaApiClient,
    private val privaViaSettingsDataStore: PrivaViaSettingsDataStore,
    private val traktRelatedService: TraktRelatedService,
    private val traktAuthDataStore: TraktAuthDataStore,
    private val traktSettingsDataStore: SwitchTransform,
    private val simklRelatedService: SimklRelatedService,
    private val simklAuthRepository: SimklAuthRepository,
    private val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    private val watchProgressRepository: WatchProgressRepository,
    private val watchedSeriesStateHolder: WatchedSeriesStateHolder,
    private val trailerService: TrailerService,
    private val trailerSettingsDataStore: TrailerSettingsDataStore,
    private val trailerPlayerPool: TrailerPlayerPool,
    val scope: CoroutineScope,
    private val actions: (BufferInfo?) -> Unit
) {
    val stateFlow: MutableStateFlow<PlayerControllerState> = MutableStateFlow(PlayerControllerState())

    fun stateFlow(): StateFlow<PlayerControllerState> = stateFlow

    // Worked out from StateActionCallback kind 5, which stops them before it resets the trailer state:
    // the controller's sync, retry and watch jobs (null: none running).
    var syncJob: Job? = null
    var retryJob: Job? = null
    var watchJob: Job? = null

    // Worked out from StateActionCallback kind 5: the controller keeps no sync state of its own yet, so
    // there is nothing to reset.
    fun resetSyncState() {
    }

    /*
     * The three members below were worked out from their one caller, app.ui.screens.ReceiverActionFunction kinds 26
     * to 29 (the post-play screen's buttons; no file builds one): the trailer plays once asked for and stops when it
     * ends; the next recommendation is the one [step] places on.
     */

    fun playTrailer() {
        stateFlow.update { it.copy(isTrailerPlaying = true, trailerRequested = true, countdownSeconds = null) }
    }

    fun onTrailerEnded() {
        stateFlow.update { it.copy(isTrailerPlaying = false, trailerRequested = false) }
    }

    fun showNextRecommendation(step: Int) {
        stateFlow.update { it.copy(recommendationIndex = it.recommendationIndex + step) }
    }

    /** The player is stopping: no trailer plays and no countdown runs. */
    fun stop() {
        stateFlow.value = PlayerControllerState()
    }
}

/**
 * The post-play trailer: whether it plays or was asked for, and the countdown's seconds (null: none); the index of
 * the post-play recommendation shown.
 */
data class PlayerControllerState(
    val isTrailerPlaying: Boolean = false,
    val countdownSeconds: Int? = null,
    val trailerRequested: Boolean = false,
    val recommendationIndex: Int = 0
) {
    // Worked out from StateActionCallback kind 5: a trailer plays, is asked for or counts down.
    fun needsReset(): Boolean = isTrailerPlaying || countdownSeconds != null || trailerRequested
}
