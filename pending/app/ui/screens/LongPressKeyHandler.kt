package app.ui.screens

import androidx.compose.runtime.MutableState
import o2.a_2
import o2.b_2
import o2.d_2
import app.ui.theme.e0_2
import app.ui.theme.f0_2

private class LongPressKeyHandler(
    private val longPressEnabled: Boolean,
    private val panelState: e0_2,
    private val keys: Set<String>,
    private val key: String,
    private val longPressFlag: MutableState<Boolean>,
    private val visibleFlag: MutableState<Boolean>,
) : (b_2) -> Boolean {
    override fun invoke(keyEventWrapper: b_2): Boolean {
        val event = keyEventWrapper.a
        // Only events matching a_2.a are handled. All other keys return false and pass through.
        return if (a_2.a(d_2.b(event), a_2.a)) {
            when {
                // Event type 2 is key-down, 1 is key-up.
                d_2.c(event) == 2 && longPressEnabled &&
                    panelState.a() == f0_2.Closed && key in keys && event.isLongPress -> {
                    // Repeated long-press key-downs open the panel only once until the flag is
                    // cleared.
                    if (!longPressFlag.value) {
                        longPressFlag.value = true;
                        visibleFlag.value = true;
                        panelState.b(f0_2.Open)
                    }
                    true
                }

                // After a long press, every later event for this key is consumed until key-up
                // clears the flag, so the release does nothing else.
                longPressFlag.value -> {
                    if (d_2.c(event) == 1) {
                        longPressFlag.value = false
                    }
                    true
                }

                else -> false
            }
        } else {
            false
        }
    }
}
