package player

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.player.PlayerUiState
import com.sysalin.tv.data.local.BackdropMode

/** Sizing helpers for the player's source selection. */
object DiscoverUtils {
    /**
     * The width and height to ask a selected source for. The player's state holds no video size yet, so both
     * are null (no preference) whatever [preferSource] says.
     */
    @Suppress("UNUSED_PARAMETER")
    fun resolveSize(state: PlayerUiState, preferSource: Boolean): Pair<Int?, Int?> = Pair(null, null)

    // Worked out from its name: [playerView] shows the trailer's [exoPlayer] while [isPlayingTrailer] and no
    // player otherwise. BackdropMode has no entries yet, so [backdropMode] changes nothing.
    @Suppress("UNUSED_PARAMETER")
    fun bindTrailerPlayer(playerView: PlayerView, exoPlayer: ExoPlayer, isPlayingTrailer: Boolean, backdropMode: BackdropMode) {
        val target = if (isPlayingTrailer) exoPlayer else null
        if (playerView.player !== target) playerView.player = target
    }
}
