package app.autoplay

import com.sysalin.tv.domain.model.Stream

/**
 * The stream screen's playback hand-off: the [stream] picked for playback and, once resolved,
 * the [playbackInfo] a player is launched with (null until then); [usePreferredPlayer] launches it
 * straight with the profile's player preference instead of the normal selection path.
 */
data class PlaybackUiState(
    val stream: Stream? = null,
    val playbackInfo: PlaybackInfo? = null,
    val usePreferredPlayer: Boolean = false,
    // Read by androidx.lifecycle.r_2 kind 12 alone (its callback runs once loading ended with content and
    // nothing pending); nothing sets them.
    val isLoading: Boolean = false,
    val loadedContent: Any? = null,
    val pendingItems: List<Any?> = emptyList(),
)
