// Bridges androidx.compose.ui.graphics.lerp(Color, Color, Float) (JVM ColorKt.lerp-jxsXWHM, mangled for the Color value class)
// for Java callers that hold colours as raw longs.
@file:JvmName("ColorLerpBridge")

package androidx.compose.ui.graphics.bridge

import androidx.compose.ui.graphics.Color

fun lerp(start: Long, stop: Long, fraction: Float): Long =
    androidx.compose.ui.graphics.lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
