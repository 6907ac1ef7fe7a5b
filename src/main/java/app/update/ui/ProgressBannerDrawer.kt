/*
 * Paints an update banner's background as a solid fill, then a progress bar anchored at the left
 * edge whose width follows a Float state, then a thin line along the bottom edge. Each layer is
 * drawn over the ones before it.
 */
package app.update.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class ProgressBannerDrawer(
    private val backgroundColor: Color,
    private val progressBrush: Brush,
    private val progressAlpha: Float,
    private val remainderColor: Color,
    private val progress: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        drawRect(backgroundColor)
        if (progress.value > 0f) {
            // Progress is read while drawing, so a new value only triggers a redraw. For example,
            // an 800px-wide banner at 0.25 gets a 200px bar.
            val progressWidth = size.width * progress.value
            drawRect(
                brush = progressBrush,
                topLeft = Offset.Zero,
                size = Size(progressWidth, size.height),
                alpha = progressAlpha,
            )
        }

        // 1dp line along the bottom edge
        val remainderHeight = size.height - 1.dp.toPx()
        drawRect(
            color = remainderColor,
            topLeft = Offset(0f, remainderHeight),
            size = Size(size.width, 1.dp.toPx()),
        )
    }
}
