package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * The size-change callback that PlayerSpeedSheet (kind 2) attaches to its subtitle line through
 * onSizeChanged, built from a state and a [kind]. Worked out from that caller alone: no line shows
 * what the state holds or what the size changes in it, so in its plainest form it changes nothing.
 */
class SizeChangeCallback(
    val state: MutableState<*>,
    val kind: Int,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
    }
}
