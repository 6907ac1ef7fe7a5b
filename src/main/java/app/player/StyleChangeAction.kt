package app.player

import com.sysalin.tv.data.local.PlaybackCallbackHolder

/**
 * A subtitle style control's click (SubtitleStyleContent): hands [settings] on to [onStyleChange] with one thing
 * changed, picked by [kind]: 6 turns the secondary colour on or off, 7 and 8 make the text one size smaller (not
 * below 1) or larger, 9 turns bold on or off.
 */
class StyleChangeAction(
    val onStyleChange: Function1<*, *>,
    val settings: PlaybackCallbackHolder,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val changed = when (kind) {
            6 -> settings.copy(secondaryColorEnabled = !settings.secondaryColorEnabled)
            7 -> settings.copy(size = (settings.size - 1).coerceAtLeast(1))
            8 -> settings.copy(size = settings.size + 1)
            else -> settings.copy(bold = !settings.bold)
        }
        (onStyleChange as (Any?) -> Any?)(changed)
    }
}
