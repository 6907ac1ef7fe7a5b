package offsets

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Merged offset lambda. [kind] 3 (SettingsWorkspaceContent's tab pill): the animated [left] and
 * [top], rounded to whole pixels.
 */
class AnimatedOffset(
    private val left: State<*>,
    private val top: State<*>,
    private val kind: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = when (kind) {
        else -> IntOffset((left.value as Number).toFloat().roundToInt(), (top.value as Number).toFloat().roundToInt())
    }
}
