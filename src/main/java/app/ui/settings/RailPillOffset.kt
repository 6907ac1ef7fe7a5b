package app.ui.settings

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The ZEN rail's highlight pill offset (SettingsWorkspaceContent): the left edge of [bounds] and
 * the animated [top], rounded to whole pixels.
 */
class RailPillOffset(
    private val bounds: Rect,
    private val top: State<*>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset(bounds.left.roundToInt(), (top.value as Number).toFloat().roundToInt())
}
