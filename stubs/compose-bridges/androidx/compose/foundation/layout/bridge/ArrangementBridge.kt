// Bridges androidx.compose.foundation.layout.Arrangement.spacedBy(Dp...) (mangled on the JVM) for callers that pass dp as raw floats.
@file:JvmName("ArrangementBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), alignment)
