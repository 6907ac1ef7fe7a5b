package app.ui.player

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Callbacks on a player's view merged by [kind]: 3 binds the hero trailer's view to [player] and plays it when
 * [autoPlay] (app.ui2.AnimatedPlayerContent, the update of its AndroidView).
 */
class PlayerListener(
    private val player: ExoPlayer,
    private val autoPlay: Boolean,
    private val kind: Int,
) : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) = when (kind) {
        3 -> {
            if (view.player !== player) view.player = player
            player.playWhenReady = autoPlay
        }
        else -> throw IllegalArgumentException("PlayerListener kind $kind")
    }
}
