package app.blur

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/**
 * The layer a [blurSource] draws its content into, so panels above it can draw that content again
 * blurred (a render effect on the layer, API 31 and up); null until the source has drawn.
 */
class BlurState {
    var layer: GraphicsLayer? by mutableStateOf(null)
}

/** Draws the content through a graphics layer and hands that layer to [state]. */
fun blurSource(state: BlurState): Modifier = Modifier.drawWithCache {
    val layer = obtainGraphicsLayer()
    state.layer = layer
    onDrawWithContent {
        layer.record { this@onDrawWithContent.drawContent() }
        drawLayer(layer)
    }
}
