package app.ui2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The draw block of a scrim (app.profile BackgroundScrimLambda): fills [packedSize] (a Size's packed
 * width and height) from the top left with [brush]; nothing when there is no brush.
 */
class ScrimBrushParams(
    private val brush: Brush?,
    private val packedSize: Long,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val brush = brush ?: return
        scope.drawRect(brush, size = Size(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits(packedSize.toInt())))
    }
}
