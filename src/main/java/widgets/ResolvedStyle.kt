package widgets

import androidx.compose.ui.unit.Dp

/** The edge values a [StyledNode] took from its current [StyleSpec]. */
class ResolvedStyle(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp)
