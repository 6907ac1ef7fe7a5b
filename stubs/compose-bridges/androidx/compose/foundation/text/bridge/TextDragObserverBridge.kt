// Hands on to foundation's private suspend detectPreDragGesturesWithObserver and detectDragGesturesWithObserver
// (LongPressTextDragObserverKt, the two halves that detectDownAndDragGesturesWithObserver launches), reached by
// reflection, for Kotlin callers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:JvmName("TextDragObserverBridge")

package androidx.compose.foundation.text.bridge

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.input.pointer.PointerInputScope
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private val observerKt = Class.forName("androidx.compose.foundation.text.LongPressTextDragObserverKt")

private fun observerMethod(name: String): Method =
    observerKt.getDeclaredMethod(name, PointerInputScope::class.java, TextDragObserver::class.java, Continuation::class.java)
        .apply { isAccessible = true }

private val detectPreDrag = observerMethod("detectPreDragGesturesWithObserver")

private val detectDrag = observerMethod("detectDragGesturesWithObserver")

private suspend fun call(method: Method, scope: PointerInputScope, observer: TextDragObserver) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        try {
            method.invoke(null, scope, observer, continuation)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    }
}

suspend fun PointerInputScope.detectPreDragGesturesWithObserver(observer: TextDragObserver) = call(detectPreDrag, this, observer)

suspend fun PointerInputScope.detectDragGesturesWithObserver(observer: TextDragObserver) = call(detectDrag, this, observer)
