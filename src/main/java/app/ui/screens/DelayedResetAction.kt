/*
 * Coroutine body with two flows chosen by mode, and neither does anything unless enabled: mode 0
 * clears a set stateA, while any other mode sets stateA three seconds after finding both flags
 * off.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetAction(
    private val enabled: Boolean,
    private val stateA: MutableState<Boolean>,
    private val stateB: MutableState<Boolean>,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            if (!enabled) return
            if (!stateA.value) return
            if (!stateB.value) {
                stateA.value = false
                return
            }
            // With stateB on, both flags stay set for 95 ms before stateB and then stateA are
            // cleared.
            delay(95)
            stateB.value = false
            stateA.value = false
        } else {
            if (!enabled) return
            if (stateA.value || stateB.value) return
            delay(3000)
            stateA.value = true
        }
    }
}
