// Bridges androidx.compose.ui.graphics.Color (a value class: Color.copy and the Color.Companion constants are mangled on the JVM) for callers that hold colours as raw longs.
@file:JvmName("ColorBridge")

package androidx.compose.ui.graphics.bridge

import androidx.compose.ui.graphics.Color

fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
val Black: Long get() = Color.Black.value.toLong()
val White: Long get() = Color.White.value.toLong()
val Transparent: Long get() = Color.Transparent.value.toLong()
