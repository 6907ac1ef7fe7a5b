// Hands on to androidx.compose.foundation.layout.PaddingKt.PaddingValues-YgX7TsA$default (horizontal, vertical,
// the Dp arriving as its Float; a mangled JVM name, looked up once by reflection) with the $default mask unchanged.
@file:JvmName("PaddingValuesBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.PaddingValues
import java.lang.reflect.Method

private val F = Float::class.javaPrimitiveType
private val paddingValuesHvDefault: Method = Class.forName("androidx.compose.foundation.layout.PaddingKt")
    .getMethod("PaddingValues-YgX7TsA\$default", F, F, Int::class.javaPrimitiveType, Any::class.java)

fun PaddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
    paddingValuesHvDefault.invoke(null, horizontal, vertical, mask, null) as PaddingValues
