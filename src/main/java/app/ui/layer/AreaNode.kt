package app.ui.layer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A node holding a graphics layer that IndexedLambda kind 10 releases when the lifecycle drops. In no file: written with the members called. */
abstract class AreaNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    abstract val area: LayerArea
}

class LayerArea(val layerState: MutableState<GraphicsLayer?>) {
    fun layer(): GraphicsLayer? = layerState.value
}
