package app.ui.detail

import canvas.CanvasStateKt
import draw.DrawScope
import graphics.ColorUtils
import androidx.compose.ui.graphics.GraphicsLayerScope
import graphics.TransformOrigins
import androidx.compose.runtime.State
import app.ui.screens.SidebarKt
import transform.ClipTransform

/**
 * The argument must be a GraphicsLayerScope, except for kinds 3 and 7, which expect a DrawScope.
 */
class ContentTypes(val animatedValue: State<*>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 4, 5, 6, 11, 12, 13, 15 -> (value as GraphicsLayerScope).alpha = (animatedValue.value as Number).toFloat()
            1 -> {
                val scope = value as GraphicsLayerScope
                val progress = SidebarKt.progressOf(animatedValue)
                scope.alpha = 1f - progress
                // Progress 0 gives alpha 1 and scale 1; progress 1 gives alpha 0 and scale 0.9.
                // The origin (0,0) makes it shrink toward the top-left.
                val scale = 0.9f + (0.1f * (1f - progress))
                scope.scaleX = scale
                scope.scaleY = scale
                scope.transformOrigin = ColorUtils.transformOrigin(0.0f, 0.0f)
            }
            2 -> {
                val scope = value as GraphicsLayerScope
                scope.scaleX = (animatedValue.value as Number).toFloat()
                scope.scaleY = (animatedValue.value as Number).toFloat()
                scope.transformOrigin = TransformOrigins.DEFAULT
            }
            // When the flag is false, the content is not drawn at all.
            3 -> if (animatedValue.value as Boolean) (value as DrawScope).drawContent()
            7 -> {
                val scope = value as DrawScope
                val canvasScope = scope.canvasScope
                // Width and height are packed as float bits in the high and low halves of the size
                val width = Float.fromBits((canvasScope.packedSize() shr 32).toInt())
                // A value of 0.5 on a 400-wide canvas clips to 200; zero or less skips drawing.
                val clipWidth = (animatedValue.value as Number).toFloat() * width
                if (clipWidth > 0.0f) {
                    val height = Float.fromBits((canvasScope.packedSize() and 0xffffffffL).toInt())
                    val drawContext = canvasScope.drawContext
                    val previousSize = drawContext.W()
                    // Saved before clipping and restored in finally, so the clip cannot leak even
                    // if drawContent throws.
                    drawContext.i().save()
                    try {
                        (drawContext.b as ClipTransform).clipRect(0.0f, 0.0f, clipWidth, height, 1)
                        scope.drawContent()
                    } finally {
                        CanvasStateKt.restore(drawContext, previousSize)
                    }
                }
            }
            // Same scaling as kind 2, but the transform origin is left unchanged.
            8, 9, 10, 14 -> {
                val scope = value as GraphicsLayerScope
                scope.scaleX = (animatedValue.value as Number).toFloat()
                scope.scaleY = (animatedValue.value as Number).toFloat()
            }
            else -> {
                val scope = value as GraphicsLayerScope
                scope.scaleX = (animatedValue.value as Number).toFloat()
                scope.scaleY = (animatedValue.value as Number).toFloat()
            }
        }
    }
}
