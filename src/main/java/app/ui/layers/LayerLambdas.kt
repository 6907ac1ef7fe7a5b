package app.ui.layers

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The episode options' layers (EpisodeOptionsContent): kind 15 the full-size thumbnail, dimmed so the texts over it
 * read; kind 16 the scrim over it, as drawn.
 */
class LayerLambdas(val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        if (kind == 15) layer.alpha = 0.35f
    }
}
