package app.ui.detail

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A scrim over the detail hero (DetailScreenKt.Backdrop): [brush] over the whole area at the alpha given. */
class HeroScrim(private val brush: Brush) {
    fun draw(scope: DrawScope, alpha: Float) {
        scope.drawRect(brush, alpha = alpha)
    }
}
