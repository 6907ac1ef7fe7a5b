package app.ui.detail

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Key handler for the comment panel of the detail screen: D-pad Left steps back, D-pad Right steps
 * forward. Returning true marks the event handled; false leaves it unhandled.
 */
class KeyActionHandler(
    private val canNavigateBack: Boolean,
    private val onNavigateBack: () -> Unit,
    private val canNavigateForward: Boolean,
    private val isExpanded: Boolean,
    private val onNavigateForward: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Only key-down events are considered; every other event is left unhandled.
        if (event.type != KeyEventType.KeyDown) return false
        val key = event.key
        return when {
            key == Key.DirectionLeft -> {
                if (canNavigateBack) {
                    onNavigateBack()
                    true
                } else {
                    false
                }
            }

            key == Key.DirectionRight -> {
                if (canNavigateForward) {
                    // While expanded the step is still consumed but onNavigateForward is not called.
                    if (!isExpanded) onNavigateForward()
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }
}
