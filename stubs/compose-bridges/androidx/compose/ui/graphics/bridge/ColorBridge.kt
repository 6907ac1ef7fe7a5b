// Bridges androidx.compose.ui.graphics.Color (a value class: Color.copy, alpha, toString, toArgb, box/unbox and the Color.Companion constants are mangled on the JVM) for callers that hold colours as raw longs.
@file:JvmName("ColorBridge")

package androidx.compose.ui.graphics.bridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
val Black: Long get() = Color.Black.value.toLong()
val White: Long get() = Color.White.value.toLong()
val Transparent: Long get() = Color.Transparent.value.toLong()
val Unspecified: Long get() = Color.Unspecified.value.toLong()
fun alpha(color: Long): Float = Color(color.toULong()).alpha
fun toString(color: Long): String = Color(color.toULong()).toString()
fun value(color: Any): Long = (color as Color).value.toLong()
fun box(color: Long): Any = Color(color.toULong())
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
