package app.ui.detail

import o2.a_2
import androidx.compose.ui.input.key.KeyEvent
import o2.d_2

/**
 * Key handler for the detail screen. Returning true marks the event handled; false leaves it
 * unhandled.
 */
class KeyActionHandler(
    private val selectEnabled: Boolean,
    private val onSelect: () -> Unit,
    private val backEnabled: Boolean,
    private val backSuppressed: Boolean,
    private val onBack: () -> Unit,
) : (b_2) -> Boolean {
    override fun invoke(event: b_2): Boolean {
        val kev = event.a
        // Only events for which d_2.c reports 2 are considered; every other event is left
        // unhandled.
        if (d_2.c(kev) != 2) return false
        val key = d_2.a(kev.keyCode)
        return when {
            a_2.a(key, a_2.f) -> {
                if (selectEnabled) {
                    onSelect()
                    true
                } else {
                    false
                }
            }

            a_2.a(key, a_2.g) -> {
                if (backEnabled) {
                    // A suppressed back is still consumed but onBack is not called.
                    if (!backSuppressed) onBack()
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }
}
