// Bridges androidx.compose.foundation.layout.Arrangement.spacedBy(Dp) and spacedBy(Dp, Alignment.Horizontal)
// (JVM names mangled for the Dp value class, which Java cannot name) for Java callers; the Dp arrives as its Float.
@file:JvmName("ArrangementBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), alignment)
