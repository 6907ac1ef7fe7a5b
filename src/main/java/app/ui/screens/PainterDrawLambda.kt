package app.ui.screens

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content and then paints [brush] over it with [BlendMode.SrcIn],
 * so the brush only shows where the content was drawn.
 * Variants 1 and 2 are the drawWithCache entry points, every other variant is the draw step.
 */
class PainterDrawLambda(private val brush: Brush, private val variant: Int) : (Any?) -> Any? {

    /**
     * Variants 0 and 3 both reach the draw step; a receiver of the wrong scope type fails its cast
     * with a ClassCastException.
     */
    override fun invoke(receiver: Any?): Any? = when (variant) {
        1 -> (receiver as CacheDrawScope).onDrawWithContent { PainterDrawLambda(brush, 0).invoke(this) }
        2 -> (receiver as CacheDrawScope).onDrawWithContent { PainterDrawLambda(brush, 3).invoke(this) }
        else -> {
            val scope = receiver as ContentDrawScope
            scope.drawContent()
            // SrcIn keeps the brush only where content pixels already exist, so drawContent must
            // run first; drawn first, the rect would show nowhere.
            scope.drawRect(brush, blendMode = BlendMode.SrcIn)
            Unit
        }
    }
}
