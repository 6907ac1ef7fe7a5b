/*
 * Animates progress linearly up to 1.0 and then marks finished as true. The call returns early
 * when animation is off, skip is set or the flag is already true. The remaining distance sets the
 * duration, so resuming partway finishes in proportionally less time.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class DelayedFlagSetter(val shouldAnimate: Boolean, val skip: Boolean, val progress: Animatable<Float, *>, val finished: androidx.compose.runtime.MutableState<Any?>) {
    suspend fun run(scope: CoroutineScope) {
        // The early return leaves finished untouched, so a skipped run can still be started again
        // later.
        if (!shouldAnimate || finished.value as Boolean || skip) return
        // Duration scales with the distance still left to 1.0
        val spec = tween<Float>(((1.0f - (progress.value as Number).toFloat().coerceIn(0.0f, 1.0f)) * 10000).toInt().coerceAtLeast(1), easing = LinearEasing)
        progress.animateTo(1.0f, spec)
        // finished becomes true only after animateTo returns normally; if the coroutine is
        // cancelled mid-animation, the flag stays false.
        finished.value = true
    }
}
