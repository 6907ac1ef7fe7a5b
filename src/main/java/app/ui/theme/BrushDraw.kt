package app.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The draw block CatalogSection (kind 5) hands to its cached drawing: fills the bounds with [brush]
 * (kind 1, the only kind a caller builds).
 */
class BrushDraw(private val brush: Brush, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(brush)
    }
}
