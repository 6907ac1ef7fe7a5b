package app.home

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * CatalogItemContent's overlay over the preview backdrop: the background [color] (a packed Color)
 * drawn with the hero scroll progress in [progress] as its alpha, so the backdrop fades out as the
 * list scrolls.
 */
class BackgroundColorLambda(private val progress: State<*>, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val alpha = (progress.value as Float).coerceIn(0f, 1f)
        scope.drawRect(Color(color.toULong()).copy(alpha = alpha))
    }
}
