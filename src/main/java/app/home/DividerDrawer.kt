/*
 * Draw callback that first paints a full-height edge strip with leftBrush, on the left or, when
 * mirrored, on the right. It then paints a full-width band with rightBrush from y = thickness down
 * to the bottom.
 */
package app.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class DividerDrawer(
    val mirrored: Boolean,
    val edgeWidth: Float,
    val leftBrush: Brush,
    val rightBrush: Brush,
    val thickness: Float,

) : (DrawScope) -> Unit {
    override fun invoke(arg1: DrawScope) {
        val size = arg1.size
        // Mirrored example: width 100 and edgeWidth 4 give x = 96.
        val x = if (mirrored) size.width - edgeWidth else 0f
        arg1.drawRect(
            brush = leftBrush,
            topLeft = Offset(x, 0f),
            size = Size(edgeWidth, size.height),
        )
        // This band is drawn second, so below thickness it covers the strip.
        arg1.drawRect(
            brush   = rightBrush,
            topLeft = Offset(0f, thickness),
            size    = Size(size.width, size.height - thickness),
        )

    }
}
