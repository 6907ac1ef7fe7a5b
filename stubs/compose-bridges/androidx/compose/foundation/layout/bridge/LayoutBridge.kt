// Bridges foundation-layout 1.8.2 members that callers cannot name: maybeCachedBoxMeasurePolicy, columnMeasurePolicy
// and rowMeasurePolicy are internal to Kotlin callers (the last two are composables, called here with the caller's
// composer and $changed), and Arrangement.spacedBy(Dp) is mangled (spacedBy-0680j_4 / spacedBy-D5KLDUw) for Java.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:JvmName("LayoutBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = (@Composable { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) } as Function2<Composer, Int, MeasurePolicy>)(composer, changed)

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = (@Composable { androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) } as Function2<Composer, Int, MeasurePolicy>)(composer, changed)

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), alignment)

fun spacedBy(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(Dp(space), alignment)
