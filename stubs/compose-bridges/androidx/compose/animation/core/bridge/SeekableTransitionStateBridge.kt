// Hands on to compose animation-core's private suspend SeekableTransitionState.runAnimations (static
// access$runAnimations(state, continuation), looked up once by name) for copied SeekableTransitionState lambdas.
@file:JvmName("SeekableTransitionStateBridge")

package androidx.compose.animation.core.bridge

import androidx.compose.animation.core.SeekableTransitionState
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private val runAnimationsMethod: Method by lazy {
    SeekableTransitionState::class.java.getDeclaredMethod("access\$runAnimations", SeekableTransitionState::class.java, kotlin.coroutines.Continuation::class.java).apply { isAccessible = true }
}

suspend fun runAnimations(state: SeekableTransitionState<*>) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        try {
            runAnimationsMethod.invoke(null, state, continuation)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    }
}
