package app.cards

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CardDepthSurface

object CardDepthModifiers {
    /**
     * The raised-card look of [style] drawn over a card of [shape]: a light edge fading out over
     * the top edgeCoverage percent of the card at edgeStrength percent opacity, and a sheen fading
     * from the top to the middle at sheenStrength percent opacity. [lift] (0 to 1) strengthens both;
     * the callers pass 0. With the look off, or off for [surface], [modifier] comes back unchanged.
     */
    fun cardDepth(modifier: Modifier, shape: Shape, surface: CardDepthSurface, style: CardDepthStyle, lift: Float): Modifier {
        if (!style.enabled || !style.isSurfaceEnabled(surface)) return modifier
        val edgeAlpha = (style.edgeStrength / 100f * (1f + lift)).coerceIn(0f, 1f)
        val sheenAlpha = (style.sheenStrength / 100f * (1f + lift)).coerceIn(0f, 1f)
        val coverage = (style.edgeCoverage / 100f).coerceIn(0.01f, 1f)
        return modifier.drawWithContent {
            drawContent()
            val outline = shape.createOutline(size, layoutDirection, this)
            drawOutline(outline, Brush.verticalGradient(0f to Color.White.copy(alpha = sheenAlpha), 0.5f to Color.Transparent))
            drawOutline(
                outline,
                Brush.verticalGradient(0f to Color.White.copy(alpha = edgeAlpha), coverage to Color.Transparent),
                style = Stroke(width = 1.dp.toPx()),
            )
        }
    }
}
