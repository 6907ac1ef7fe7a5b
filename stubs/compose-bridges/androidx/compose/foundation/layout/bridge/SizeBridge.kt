// Hands on to androidx.compose.foundation.layout.SizeKt width, height, size (JVM names mangled for the Dp value class,
// the Dp arriving as its Float) and heightIn$default (looked up once by its exact JVM name and invoked with the
// $default mask unchanged), for callers that hold dp as raw floats.
@file:JvmName("SizeBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import java.lang.reflect.Method

private val heightInDefault: Method = Class.forName("androidx.compose.foundation.layout.SizeKt").getMethod(
    "heightIn-VpY3zN4\$default", Modifier::class.java, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
    Int::class.javaPrimitiveType, Any::class.java,
)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = heightInDefault.invoke(null, modifier, min, max, mask, null) as Modifier
