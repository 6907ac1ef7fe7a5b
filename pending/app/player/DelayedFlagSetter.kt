package app.player

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DelayedFlagSetter(val shouldAnimate: Boolean, val skip: Boolean, val progress: w.c_2, val finished: androidx.compose.runtime.MutableState) {
    suspend fun run(scope: CoroutineScope) {
        // Nothing happens when animation is off, the flag is already set, or skip is true.
        if (!shouldAnimate || finished.value as Boolean || skip) return
        // Duration scales with the distance still left to 1.0
        val spec = w.d_2.n(((1.0f - (progress.d() as Number).toFloat().coerceIn(0.0f, 1.0f)) * 10000).toInt().coerceAtLeast(1), 2, w.u_2.d)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> w.c_2.b(progress, 1.0f, spec, continuation) }
        // The flag is set only after the animation call resumes.
        finished.value = true
    }
}
