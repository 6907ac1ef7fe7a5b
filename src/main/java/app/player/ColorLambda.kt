package app.player

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.sysalin.tv.data.local.PlaybackCallbackHolder

/**
 * A subtitle colour chip's click (SubtitleStyleContent): [kind] 0 makes [color] (a packed Compose colour) the
 * secondary colour, 1 the text colour at the text's current opacity; [settings] goes on to [onStyleChange] so.
 */
class ColorLambda(
    val settings: PlaybackCallbackHolder,
    val onStyleChange: Function1<*, *>,
    val color: Long,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val picked = Color(color.toULong())
        val changed = if (kind == 0) {
            settings.copy(secondaryColor = picked.toArgb())
        } else {
            settings.copy(color = picked.copy(alpha = Color(settings.color).alpha).toArgb())
        }
        (onStyleChange as (Any?) -> Any?)(changed)
    }
}
