package app.player

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.sysalin.tv.data.local.PlaybackCallbackHolder

/**
 * The subtitle opacity's step buttons (SubtitleStyleContent): [direction] 0 lowers [percent] by 10, 1 raises it
 * (within 0-100), and [settings] goes on to [onStyleChange] with its text colour at that opacity.
 */
class PercentStepAction(
    val percent: Int,
    val onStyleChange: Function1<*, *>,
    val settings: PlaybackCallbackHolder,
    val direction: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val next = (if (direction == 0) percent - 10 else percent + 10).coerceIn(0, 100)
        val color = Color(settings.color).copy(alpha = next / 100f).toArgb()
        (onStyleChange as (Any?) -> Any?)(settings.copy(color = color))
    }
}
