// Hands on to the scope modifiers of Compose foundation-layout 1.10 that are internal to Kotlin callers outside it:
// the LayoutWeightElement constructor (what RowScope/ColumnScope.weight builds), RowScopeInstance.weight,
// BoxScopeInstance.align and the HorizontalAlignElement constructor (what ColumnScope.align builds).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("ScopeModifierBridge")

package androidx.compose.foundation.layout.bridge

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun layoutWeight(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)

fun rowWeight(modifier: Modifier, weight: Float): Modifier = with(RowScopeInstance) { modifier.weight(weight) }

fun boxAlign(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

fun horizontalAlign(horizontal: Alignment.Horizontal): Modifier = HorizontalAlignElement(horizontal)
