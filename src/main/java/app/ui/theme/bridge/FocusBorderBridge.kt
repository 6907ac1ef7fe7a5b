package app.ui.theme.bridge

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.Dp
import app.ui.theme.FocusBorder

// Hands Java callers FocusBorder.stroke, whose Dp parameter gives it a mangled JVM name.

object FocusBorderBridge {
    @JvmStatic
    fun stroke(border: FocusBorder, width: Float, alpha: Float): BorderStroke = border.stroke(Dp(width), alpha)
}
