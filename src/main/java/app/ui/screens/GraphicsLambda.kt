/*
 * Applies one Float to one of nine drawing or layout effects chosen by `kind`. Layer kinds cast
 * the argument to GraphicsLayerScope and set alpha, scale or compositing. Kind 2 sets blur and
 * noise on a HazeEffectScope. Kind 1 and the `else` branch convert through Density into an
 * IntOffset.
 */
package app.ui.screens

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.theme.AppSpacing
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeStyle
import kotlin.math.roundToInt

class GraphicsLambda(
    private val amount: Float,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 0 and 7 match, as do kinds 4 and 5. In the `else` branch x is the amount rounded to
     * whole pixels with y 0, so 2.5 gives IntOffset(3, 0).
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (arg as GraphicsLayerScope).apply { alpha = (amount) }
            Unit
        }

        1 -> (arg as Density).run {
            val spacing = AppSpacing
            // Worked example with assumed values: at density 2 with edgePadding 24dp, inset 8dp
            // and an amount of 10, this gives x 32px and y 68px.
            IntOffset(
                (spacing.screenPadding - spacing.inset).roundToPx(),
                (spacing.screenPadding + (amount).dp).roundToPx()
            )
        }

        2 -> {
            (arg as HazeEffectScope).apply {
                // Both blur and noise grow linearly with the amount. At 0 there is no blur and no
                // noise; at 1 the default radius applies with noise 0.04.
                blurRadius = HazeDefaults.blurRadius * (amount)
                noiseFactor = (amount) * 0.04f
                style = HazeStyle(tint = null)
            }
            Unit
        }

        3 -> {
            (arg as GraphicsLayerScope).apply {
                alpha = (amount)
                // The scale maps 0 to 0.97 and 1 to 1.0, with 0.5 giving 0.985. The top-left
                // origin makes the content shrink toward that corner.
                val scale = 0.97f + (amount) * 0.03f
                scaleX = scale; scaleY = scale
                transformOrigin = TransformOrigin(0f, 0f)
            }
            Unit
        }

        4 -> {
            (arg as GraphicsLayerScope).apply {
                alpha = (amount)
                // Offscreen compositing renders the layer first and then applies alpha, so
                // overlapping children fade as one image.
                compositingStrategy = CompositingStrategy.Offscreen
            }
            Unit
        }

        5 -> {
            (arg as GraphicsLayerScope).apply {
                alpha = (amount)
                compositingStrategy = CompositingStrategy.Offscreen
            }
            Unit
        }

        6 -> {
            (arg as GraphicsLayerScope).apply {
                // The amount is used directly as a uniform scale, so 1 leaves the size unchanged.
                scaleX = (amount); scaleY = (amount)
            }
            Unit
        }

        7 -> {
            (arg as GraphicsLayerScope).apply { alpha = (amount) }
            Unit
        }

        else -> (arg as Density).run { IntOffset((amount).roundToInt(), 0) }
    }
}
