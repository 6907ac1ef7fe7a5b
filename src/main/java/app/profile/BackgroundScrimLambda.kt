/*
 * Acts as a Compose callback whose behavior mode selects. Mode 0 scales a graphics layer by
 * strength on both axes. Any other mode builds a vertical gradient from white at alpha strength
 * down to transparent, and registers it as a draw-behind step of the cached draw scope.
 */
package app.profile

import app.ui2.ScrimBrushParams

class BackgroundScrimLambda(
    val strength: Float,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val graphicsLayer = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                graphicsLayer.scaleX = strength
                graphicsLayer.scaleY = strength
                return Unit
            }
            else -> {
                val scope = p1 as androidx.compose.ui.draw.CacheDrawScope
                // The low 32 bits of the packed size hold the height
                val scrimHeight = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt()) * 0.22f
                // The brush is null when that height is zero or less, so an empty area gets no
                // gradient.
                val scrimBrush = if (scrimHeight > 0f) {
                    androidx.compose.ui.graphics.Brush.verticalGradient(
                        listOf(
                            androidx.compose.ui.graphics.Color.White.copy(alpha = strength),
                            androidx.compose.ui.graphics.Color.Transparent
                        ),
                        0f,
                        scrimHeight
                    )
                } else null
                // The size passed along keeps the area's width in the high 32 bits and puts the
                // scrim height in the low 32 bits, so a 1920 by 1080 area yields 1920 by 237.6.
                return scope.onDrawBehind(
                    ScrimBrushParams(
                        scrimBrush,
                        (scope.size.packedValue shr 32).let { h ->
                            h shl 32 or (scrimHeight.toRawBits().toLong() and 0xffffffffL)
                        },
                        0
                    )
                )
            }
        }
    }
}
