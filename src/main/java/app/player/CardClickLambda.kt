package app.player

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Merged key handler. [kind] 6 (DebugDialogContentLambda's text field): a click (Enter or the
 * D-pad centre, on key up) runs [action] and consumes the event; any other key passes on. No other
 * kind has a caller.
 */
class CardClickLambda(
    private val kind: Int,
    private val action: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean =
        when (kind) {
            else -> {
                val isClick = event.key == Key.Enter || event.key == Key.DirectionCenter
                if (isClick && event.type == KeyEventType.KeyUp) {
                    action()
                    true
                } else {
                    false
                }
            }
        }
}
