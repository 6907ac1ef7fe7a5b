// Bridges Brush.verticalGradient(colors) (Brush.Companion.verticalGradient-8A-3gB4, a mangled name) for Java
// callers: startY, endY and tileMode keep their defaults.
@file:JvmName("VerticalGradientBridge")

package androidx.compose.ui.graphics.bridge

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)
