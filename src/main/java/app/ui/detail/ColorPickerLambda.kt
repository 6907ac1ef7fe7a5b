/*
 * Runs one of three coroutine bodies, each reading the two shared states as different types.
 * Branch 0 treats enabled as a Boolean and state as a ControlState. Branch 1 reads enabled as a
 * number and state as a Boolean. Any other index converts step to HSV.
 */
package app.ui.detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// switchIndex 0 and 1 reset a flag after a delay; otherwise the HSV values of [step] are stored.
class ColorPickerLambda(private val switchIndex: Int, private val step: Int, private val enabled: MutableState<Any?>, private val state: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (switchIndex) {
            0 -> {
                if ((enabled.value as Boolean) && (state.value as ControlState).isVisible && (state.value as ControlState).dragged) {
                    kotlinx.coroutines.delay(3000L)
                    enabled.value = false
                }
            }
            1 -> {
                // A zero value returns at once and leaves state untouched.
                if ((enabled.value as Number).toInt() == 0) return
                state.value = true
                kotlinx.coroutines.delay(2200L)
                state.value = false
            }
            else -> {
                // Skips the work when step already equals the stored value, so re-running with the
                // same step does nothing.
                if (step != (enabled.value as Number).toInt()) {
                    val hsv = FloatArray(3)

                    // The OR forces full alpha before conversion. For example, step 0xFF0000
                    // yields hsv [0, 1, 1].
                    android.graphics.Color.colorToHSV(0xFF000000.toInt() or step, hsv)
                    state.value = hsv
                    enabled.value = step
                }
            }
        }
    }
}
