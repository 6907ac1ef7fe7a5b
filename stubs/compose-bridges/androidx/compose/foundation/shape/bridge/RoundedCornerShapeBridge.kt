// Bridges androidx.compose.foundation.shape.RoundedCornerShape(Dp...) (mangled on the JVM) for callers that pass dp as raw floats.
@file:JvmName("RoundedCornerShapeBridge")

package androidx.compose.foundation.shape.bridge

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape = RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))
