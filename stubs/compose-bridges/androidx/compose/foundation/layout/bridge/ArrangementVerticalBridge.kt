// Bridges androidx.compose.foundation.layout.Arrangement.spacedBy(Dp, Alignment.Vertical) (JVM spacedBy-D5KLDUw, mangled
// for the Dp value class) for Java callers; the Dp arrives as its Float.
@file:JvmName("ArrangementVerticalBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

fun spacedBy(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(Dp(space), alignment)
