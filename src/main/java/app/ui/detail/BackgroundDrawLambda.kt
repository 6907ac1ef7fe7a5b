package app.ui.detail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The episode options' scrim (EpisodeOptionsContent, off TV): [color] over the whole layer. */
class BackgroundDrawLambda(val color: Long, val selected: Boolean) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color(color.toULong()))
    }
}
