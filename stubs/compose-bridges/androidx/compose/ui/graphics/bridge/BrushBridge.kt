// Bridges androidx.compose.ui.graphics.LinearGradient (internal constructor; built through Brush.linearGradient) and
// androidx.compose.ui.graphics.BlendModeColorFilter (Color and BlendMode are value classes) for Java callers that hold
// offsets and colours as raw longs and the blend mode as its int value. BlendMode's constructor is internal, so the
// filter comes from BlendModeColorFilter's JVM constructor (long color, int blendMode, marker), looked up once.
@file:JvmName("BrushBridge")

package androidx.compose.ui.graphics.bridge

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

fun linearGradient(start: Long, end: Long, stops: List<Float>?, colors: List<Color>): Brush =
    if (stops == null) Brush.linearGradient(colors, Offset(start), Offset(end))
    else Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = Offset(start), end = Offset(end))

private val blendModeColorFilterConstructor = BlendModeColorFilter::class.java.getDeclaredConstructor(
    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java
)

fun blendModeColorFilter(color: Long, blendMode: Int): ColorFilter = blendModeColorFilterConstructor.newInstance(color, blendMode, null)
