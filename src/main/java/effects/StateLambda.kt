package effects

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The backdrop image's graphics-layer block (app.coroutines.ContentLambda kind 4 builds kind 5), written from that
 * call: no line shows what it sets from [state], so it leaves the layer as it is.
 */
class StateLambda(@Suppress("unused") private val state: State<Any?>, @Suppress("unused") private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {}
}
