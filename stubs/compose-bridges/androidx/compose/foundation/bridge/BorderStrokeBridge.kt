// Bridges androidx.compose.foundation.BorderStroke(Dp, Color) (mangled BorderStrokeKt.BorderStroke-cXLIe8U on the JVM) for
// Java callers that hold the colour as a raw long and the width as a float dp value.
@file:JvmName("BorderStrokeBridge")

package androidx.compose.foundation.bridge

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun borderStroke(color: Long, width: Float): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))
