// Bridges the composables rowMeasurePolicy and columnMeasurePolicy of Compose foundation-layout 1.8.2 (@PublishedApi
// internal) for non-composable Kotlin callers that hold an explicit composer and $changed, as Java calls
// RowKt.rowMeasurePolicy / ColumnKt.columnMeasurePolicy(..., Composer, int).
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("MeasurePolicyComposerBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = (@Composable { rowMeasurePolicy(horizontalArrangement, verticalAlignment) } as Function2<Composer, Int, MeasurePolicy>)(composer, changed)

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = (@Composable { columnMeasurePolicy(verticalArrangement, horizontalAlignment) } as Function2<Composer, Int, MeasurePolicy>)(composer, changed)
