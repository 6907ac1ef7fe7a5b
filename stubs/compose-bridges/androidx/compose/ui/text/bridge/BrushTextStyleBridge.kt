// Hands on to androidx.compose.ui.text.TextStyle's brush constructor (its TextUnit and enum-like parameters are value
// classes, so Java cannot call it) for Java callers that set only a brush, a font size in sp and a font weight; the
// other arguments keep the constructor's defaults.
@file:JvmName("BrushTextStyleBridge")

package androidx.compose.ui.text.bridge

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

fun textStyle(brush: Brush?, fontSizeSp: Float, fontWeight: FontWeight?): TextStyle =
    TextStyle(brush = brush, fontSize = fontSizeSp.sp, fontWeight = fontWeight)
