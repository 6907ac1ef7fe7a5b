// Hands on to androidx.compose.foundation.BorderKt.border-xT4_qwU (Modifier.border(width, color, shape); a mangled JVM name
// for the Dp and Color value classes) for Java callers that hold the width as a Float and the colour as a raw long.
@file:JvmName("BorderBridge")

package androidx.compose.foundation.bridge

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)
