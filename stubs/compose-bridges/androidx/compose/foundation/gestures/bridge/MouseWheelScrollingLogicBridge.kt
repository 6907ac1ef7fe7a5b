// Hands on to foundation's private MouseWheelScrollingLogic members (its channel, density, scrolling logic and
// receiving job, and its private suspend dispatchMouseWheelScroll) and MouseWheelScrollable.kt's private
// AnimationThreshold and AnimationSpeed, through their static access$ methods looked up once by name, for the copied
// startReceivingMouseWheelEvents loop (app.coroutines.SuspendTask kind 0). The private MouseWheelScrollDelta goes as Any.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
@file:JvmName("MouseWheelScrollingLogicBridge")

package androidx.compose.foundation.gestures.bridge

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

private val logicClass = MouseWheelScrollingLogic::class.java
private val scrollableKt = Class.forName("androidx.compose.foundation.gestures.MouseWheelScrollableKt")

private fun accessor(owner: Class<*>, name: String, vararg types: Class<*>): Method = owner.getMethod(name, *types)

private val channelMethod by lazy { accessor(logicClass, "access\$getChannel\$p", logicClass) }
private val densityMethod by lazy { accessor(logicClass, "access\$getDensity\$p", logicClass) }
private val scrollingLogicMethod by lazy { accessor(logicClass, "access\$getScrollingLogic\$p", logicClass) }
private val jobSetter by lazy { accessor(logicClass, "access\$setReceivingMouseWheelEventsJob\$p", logicClass, Job::class.java) }
private val dispatchMethod by lazy {
    accessor(
        logicClass, "access\$dispatchMouseWheelScroll", logicClass, ScrollingLogic::class.java,
        Class.forName("androidx.compose.foundation.gestures.MouseWheelScrollingLogic\$MouseWheelScrollDelta"), Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!,
        Continuation::class.java,
    )
}

fun mouseWheelChannel(logic: MouseWheelScrollingLogic): Channel<*> = channelMethod.invoke(null, logic) as Channel<*>

fun mouseWheelDensity(logic: MouseWheelScrollingLogic): Density = densityMethod.invoke(null, logic) as Density

fun mouseWheelScrollingLogic(logic: MouseWheelScrollingLogic): ScrollingLogic = scrollingLogicMethod.invoke(null, logic) as ScrollingLogic

fun setReceivingMouseWheelEventsJob(logic: MouseWheelScrollingLogic, job: Job?) {
    jobSetter.invoke(null, logic, job)
}

val mouseWheelAnimationThreshold: Dp get() = Dp(accessor(scrollableKt, "access\$getAnimationThreshold\$p").invoke(null) as Float)

val mouseWheelAnimationSpeed: Dp get() = Dp(accessor(scrollableKt, "access\$getAnimationSpeed\$p").invoke(null) as Float)

suspend fun dispatchMouseWheelScroll(
    logic: MouseWheelScrollingLogic,
    scrollingLogic: ScrollingLogic,
    delta: Any,
    threshold: Float,
    speed: Float,
) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        try {
            // Only InvocationTargetException is unwrapped, so IllegalAccessException or
            // IllegalArgumentException from the reflective call reach the caller as they are,
            // which a direct call never raises.
            dispatchMethod.invoke(null, logic, scrollingLogic, delta, threshold, speed, continuation)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    }
}
