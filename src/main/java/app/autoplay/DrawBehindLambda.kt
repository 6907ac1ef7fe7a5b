package app.autoplay

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw-behind block that fills the whole draw area with [brush]; every [kind] draws the same.
 */
class DrawBehindLambda(
    private val brush: Brush,
    private val kind: Int
) : Function1<DrawScope, Unit> {
    /**
     * drawRect with defaults covers the whole draw area from its top-left corner.
     */
    override fun invoke(drawScope: DrawScope) {
        when (kind) {
            0 -> drawScope.drawRect(brush = brush)
            else -> drawScope.drawRect(brush = brush)
        }
    }
}
