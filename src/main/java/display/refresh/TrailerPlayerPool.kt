package display.refresh

import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the one player the trailers share. A stream player yields it before it starts
 * (app.player.StreamPlayerViewModel tears the player down and clears [player] when it sets
 * [isYielded]) and gives the pool back with [reclaim] once it is released; a trailer surface lets go
 * of it with [release] (app.ui2.PlayerDisposableEffect).
 */
@Singleton
class TrailerPlayerPool @Inject constructor() {
    /** True from a stream player's yield until its [reclaim]. */
    val isYielded = AtomicBoolean(false)

    /** The shared trailer player; null while none is built and after a yield. */
    @Volatile
    var player: ExoPlayer? = null

    /** A state read once (SwitchingSuspendLambda kind 14); no line shows one, so it holds null. */
    val source = Source(kotlinx.coroutines.flow.MutableStateFlow(null))

    class Source(val state: kotlinx.coroutines.flow.StateFlow<Any?>)

    /** The stream player that yielded the trailer player is gone: trailers may play again. */
    fun reclaim() {
        isYielded.set(false)
    }

    /**
     * A trailer surface lets go of the shared player: it stops and drops its media item, and stays
     * in the pool for the next trailer.
     */
    fun release() {
        val current = player ?: return
        runCatching { current.stop() }
        runCatching { current.clearMediaItems() }
    }
}
