package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Makes the view of a hero trailer's surface (app.ui2.AnimatedPlayerContent, the factory of its AndroidView):
 * a PlayerView showing [player] without controls. No line shows what it does with [focusState].
 */
class PlayerDisposer(
    private val player: ExoPlayer,
    private val autoPlay: Boolean,
    @Suppress("unused") private val focusState: MutableState<Boolean>,
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView = PlayerView(context).also {
        it.useController = false
        it.player = player
        player.playWhenReady = autoPlay
    }
}
