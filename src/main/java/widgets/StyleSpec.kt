package widgets

import androidx.compose.ui.unit.Dp

/** A style provided through [StyleLocals.localStyle]: its four edge values. */
class StyleSpec(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp)
