package details

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

/**
 * A library option's focus handler (app.library.ui's libraryOptionFocusable), worked out from that caller alone:
 * remembered on the highlight [color], [onFocused] and [enabled]. Gaining focus while enabled calls [onFocused];
 * no line shows what the colour does, so it is only held.
 */
class FocusChangeHandler(
    val color: Color,
    private val onFocused: () -> Unit,
    private val enabled: Boolean,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (enabled && state.isFocused) onFocused()
    }
}
