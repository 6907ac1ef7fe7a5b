package app.ui2

import androidx.media3.ui.PlayerView

/**
 * Callbacks merged by [kind]: 14 unbinds a hero trailer's view from its player when the view is released
 * (AnimatedPlayerContent, the onRelease of its AndroidView).
 */
class CallbackFactory(private val kind: Int) : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) = when (kind) {
        14 -> view.player = null
        else -> throw IllegalArgumentException("CallbackFactory kind $kind")
    }
}
