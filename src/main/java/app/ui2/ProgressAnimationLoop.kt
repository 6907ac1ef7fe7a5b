/*
 * Spins animatable from its value up to 360 at one full turn per second. When infinite, it waits
 * 100 ms and clears runningState, then loops forever: it finishes each turn, sets runningState
 * true and snaps back to 0. Otherwise it finishes the current turn only if running and past 0,
 * then resets to 0 and clears runningState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class ProgressAnimationLoop(
    private val infinite: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val runningState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (infinite) {
            delay(100L)
            runningState.value = false
            while (true) {
                val remainingFraction = (360f - animatable.value) / 360f
                // Duration scales with the distance left: at 270, (360 - 270) / 360 = 0.25 gives
                // 250 ms.
                val durationMs = (remainingFraction * 1000).toInt()
                animatable.animateTo(360f, tween(durationMs, easing = LinearEasing))
                runningState.value = true
                animatable.snapTo(0f)
            }
        }

        when {
            runningState.value && animatable.value > 0f -> {
                val remainingFraction = (360f - animatable.value) / 360f
                val durationMs = (remainingFraction * 1000).toInt()
                animatable.animateTo(360f, tween(durationMs, easing = LinearEasing))
                animatable.snapTo(0f)
            }
            else -> {
                animatable.snapTo(0f)
            }
        }
        runningState.value = false
    }
}
