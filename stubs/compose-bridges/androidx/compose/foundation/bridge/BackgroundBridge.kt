// Hands on to androidx.compose.foundation.BackgroundKt."background-bw27NRU" (Modifier.background(Color, Shape); the JVM
// name is mangled for its Color parameter) for Java callers that hold the colour as a raw long.
@file:JvmName("BackgroundBridge")

package androidx.compose.foundation.bridge

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
