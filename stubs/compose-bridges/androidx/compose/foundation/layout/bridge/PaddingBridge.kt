// Hands on to androidx.compose.foundation.layout.PaddingKt padding and PaddingValues and OffsetKt offset (JVM names
// mangled for the Dp value class, the Dp arriving as its Float): the plain forms through Dp(x), the $default forms
// looked up once by their exact JVM names and invoked with the $default mask unchanged.
@file:JvmName("PaddingBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import java.lang.reflect.Method

private val F = Float::class.javaPrimitiveType
private val I = Int::class.javaPrimitiveType
private val paddingKt = Class.forName("androidx.compose.foundation.layout.PaddingKt")
private val padding2Default: Method = paddingKt.getMethod("padding-VpY3zN4\$default", Modifier::class.java, F, F, I, Any::class.java)
private val padding4Default: Method = paddingKt.getMethod("padding-qDBjuR0\$default", Modifier::class.java, F, F, F, F, I, Any::class.java)
private val paddingValuesDefault: Method = paddingKt.getMethod("PaddingValues-a9UjIt4\$default", F, F, F, F, I, Any::class.java)
private val offsetDefault: Method = Class.forName("androidx.compose.foundation.layout.OffsetKt")
    .getMethod("offset-VpY3zN4\$default", Modifier::class.java, F, F, I, Any::class.java)

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    padding2Default.invoke(null, modifier, horizontal, vertical, mask, null) as Modifier

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    padding4Default.invoke(null, modifier, start, top, end, bottom, mask, null) as Modifier

fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
    paddingValuesDefault.invoke(null, start, top, end, bottom, mask, null) as PaddingValues

fun offset(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = offsetDefault.invoke(null, modifier, x, y, mask, null) as Modifier
