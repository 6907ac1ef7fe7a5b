package overlay

import androidx.compose.runtime.Composer

/**
 * The overlay app.coroutines.ContentLambda kind 2 draws, written from its call: the state's two current values, which
 * no line reads a member of; no line shows what the overlay draws, so it draws nothing.
 */
class OverlayState(val primary: Slot, val secondary: Slot) {
    class Slot(private val value: Any?) {
        fun current(): Any? = value
    }
}

object OverlayContent {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(primary: Any?, secondary: Any?, composer: Composer, changed: Int) {}
}
