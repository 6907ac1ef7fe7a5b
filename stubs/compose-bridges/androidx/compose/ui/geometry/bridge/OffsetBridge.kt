// Bridges androidx.compose.ui.geometry.Offset (a value class: its box-impl is mangled on the JVM) for Java callers that hold offsets as packed longs.
@file:JvmName("OffsetBridge")

package androidx.compose.ui.geometry.bridge

import androidx.compose.ui.geometry.Offset

fun box(packedValue: Long): Any = Offset(packedValue)
