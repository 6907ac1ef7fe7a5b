package app.player

import android.content.Context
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
    val contentId: String? = routeSavedStateHandle.get<String>("contentId")
    val contentType: String? = routeSavedStateHandle.get<String>("contentType")
    val poster: String? = routeSavedStateHandle.get<String>("poster")
    val backdrop: String? = routeSavedStateHandle.get<String>("backdrop")
    val filename: String? = routeSavedStateHandle.get<String>("filename")

    // Elapsed-realtime of the click that opened the player; null when the route carries none.
    val launchStartedAtMs: Long? = routeSavedStateHandle.get<String>("launchStartedAtMs")?.toLongOrNull()

    val uiState: MutableStateFlow<PlayerUiState> = MutableStateFlow(
        PlayerUiState(
            title = routeSavedStateHandle.get<String>("title").orEmpty(),
            contentName = routeSavedStateHandle.get<String>("contentName"),
            releaseYear = routeSavedStateHandle.get<String>("year"),
            currentSeason = routeSavedStateHandle.get<String>("season")?.toIntOrNull(),
            currentEpisode = routeSavedStateHandle.get<String>("episode")?.toIntOrNull(),
            currentEpisodeTitle = routeSavedStateHandle.get<String>("episodeTitle"),
            currentStreamName = routeSavedStateHandle.get<String>("streamName")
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
        uiState.update { it.copy(isPlaying = false) }
    }

    /** Releases the media3 player of this session; a later playback builds a new one. */
    fun releasePlayerResources() {
        val player = exoPlayer ?: return
        exoPlayer = null
        runCatching { player.release() }
    }
}
