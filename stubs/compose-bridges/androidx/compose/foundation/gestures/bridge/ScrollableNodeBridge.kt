// Hands on to foundation's private ScrollableNode.scrollingLogic and its private suspend ScrollingLogic.semanticsScrollBy
// (ScrollableKt), both reached by reflection, for Kotlin callers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("ScrollableNodeBridge")

package androidx.compose.foundation.gestures.bridge

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Both lookups run when the file class initializes, so a missing member makes every function here
 * fail: first with ExceptionInInitializerError, then with NoClassDefFoundError.
 */
private val scrollingLogicField = ScrollableNode::class.java.getDeclaredField("scrollingLogic").apply { isAccessible = true }

private val semanticsScrollByMethod = Class.forName("androidx.compose.foundation.gestures.ScrollableKt")
    .getDeclaredMethod("semanticsScrollBy-d-4ec7I", ScrollingLogic::class.java, Long::class.javaPrimitiveType, Continuation::class.java)
    .apply { isAccessible = true }

val ScrollableNode.scrollingLogic: ScrollingLogic get() = scrollingLogicField.get(this) as ScrollingLogic

suspend fun ScrollingLogic.semanticsScrollBy(offset: Offset): Offset = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
    try {
        semanticsScrollByMethod.invoke(null, this, offset.packedValue, continuation)
    } catch (e: InvocationTargetException) {
        throw e.cause ?: e
    }
} as Offset
