package app.home

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The background DispatchLambda kinds 0 and 1 draw: the whole area filled with [color] (a Color's
 * raw value, as the lambda's other kind takes it). No source in the code says more than that.
 */
fun drawGradientBackground(drawScope: DrawScope, color: Long) {
    drawScope.drawRect(Color(color.toULong()))
}
