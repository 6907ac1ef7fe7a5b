package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import w.c_2
import w.d_2
import w.u_2

class ProgressAnimationLoop(
    private val infinite: Boolean,
    private val animatable: c_2<Float, *>,
    private val runningState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (infinite) {
            delay(100L)
            runningState.value = false
            // This loop has no break, so the code below runs only when infinite is false.
            while (true) {
                // Duration scales with the angle left; at 90 degrees the fraction is 0.75, so 750
                // ms.
                val remainingFraction = (360f - animatable.d()) / 360f
                val durationMs = (remainingFraction * 1000).toInt()
                c_2.b(animatable, 360f, d_2.n(durationMs, 2, u_2.d))
                runningState.value = true
                animatable.e(0f)
            }
        }

        when {
            runningState.value && animatable.d() > 0f -> {
                val remainingFraction = (360f - animatable.d()) / 360f
                val durationMs = (remainingFraction * 1000).toInt()
                c_2.b(animatable, 360f, d_2.n(durationMs, 2, u_2.d))
                animatable.e(0f)
            }
            else -> {
                animatable.e(0f)
            }
        }
        // Every finite run ends with runningState false.
        runningState.value = false
    }
}
