package rows

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The draw-layer block LoadingLabelContent remembers for its indicator (kind 13, the only kind any caller
 * makes). No source in the code says what the layer changes: it leaves the layer as it is.
 */
class RowAction(val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
    }
}
