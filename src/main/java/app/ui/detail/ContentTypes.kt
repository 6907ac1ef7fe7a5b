/*
 * Applies an animated state value to a graphics layer or draw scope, with the effect picked by the
 * kind code. Most kinds read the value as a number and write it to alpha or to both scale axes.
 * Kind 1 fades and shrinks toward the top-left corner. Kind 3 reads a Boolean that decides whether
 * content is drawn at all, and kind 7 reveals content from the left by clipping. Casts are
 * unchecked, so a scope or value that does not match the kind throws ClassCastException.
 */
package app.ui.detail

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State

/**
 * The argument must be a GraphicsLayerScope, except for kinds 3 and 7, which expect a ContentDrawScope.
 */
class ContentTypes(val animatedValue: State<*>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 4, 5, 6, 11, 12, 13, 15 -> (value as GraphicsLayerScope).alpha = (animatedValue.value as Number).toFloat()
            1 -> {
                val scope = value as GraphicsLayerScope
                val progress = (animatedValue.value as Number).toFloat()
                scope.alpha = 1f - progress
                // Progress 0 gives alpha 1 and scale 1.0; progress 0.5 gives alpha 0.5 and scale
                // 0.95; progress 1 gives alpha 0 and scale 0.9.
                val scale = 0.9f + (0.1f * (1f - progress))
                scope.scaleX = scale
                scope.scaleY = scale
                // An origin of (0, 0) makes the shrink pull toward the top-left corner instead of
                // the centre.
                scope.transformOrigin = TransformOrigin(0.0f, 0.0f)
            }
            2 -> {
                val scope = value as GraphicsLayerScope
                scope.scaleX = (animatedValue.value as Number).toFloat()
                scope.scaleY = (animatedValue.value as Number).toFloat()
                scope.transformOrigin = TransformOrigin.Center
            }
            // When the value is false, drawContent is skipped, so the content is not drawn for
            // that frame.
            3 -> if (animatedValue.value as Boolean) (value as ContentDrawScope).drawContent()
            7 -> {
                val scope = value as ContentDrawScope
                // The value is a fraction of the width, for example 0.25 on a 400px-wide scope
                // clips to the left 100px.
                val clipWidth = (animatedValue.value as Number).toFloat() * scope.size.width
                // At zero or below nothing is drawn, so the fully hidden state skips the clip and
                // the draw.
                if (clipWidth > 0.0f) {
                    // clipRect saves the canvas before clipping and restores it afterwards, so the
                    // clip cannot leak even if drawContent throws.
                    scope.clipRect(0.0f, 0.0f, clipWidth, scope.size.height, ClipOp.Intersect) {
                        scope.drawContent()
                    }
                }
            }
            // Only scale is written here, so the layer keeps whatever transform origin it already
            // has.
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
