// Bridges the composables rowMeasurePolicy and columnMeasurePolicy of Compose foundation-layout (@PublishedApi
// internal) for non-composable Kotlin callers that hold an explicit composer and $changed: hands on to
// RowKt.rowMeasurePolicy / ColumnKt.columnMeasurePolicy(..., Composer, int) through the Java MeasurePolicyDirectBridge.
@file:JvmName("MeasurePolicyComposerBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = MeasurePolicyDirectBridge.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed)

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = MeasurePolicyDirectBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)
