package pills

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Merged graphics-layer lambda. [kind] 11 (the ZEN rail pill) and 12 (the tab pill) in
 * SettingsWorkspaceContent: the layer's alpha is the animated [alpha].
 */
class PillAlphaLayer(
    private val alpha: State<*>,
    private val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            else -> scope.alpha = (alpha.value as Number).toFloat()
        }
    }
}
