package app.ui.detail

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draw block of a layer, by [kind]. Kind 3 (CatalogItemContent's preview backdrop, [state] the
 * hero-collapsed flag) draws the content while the hero is not collapsed.
 */
class GraphicsLayerAnimator(private val state: State<*>, private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        if (state.value != true) scope.drawContent()
    }
}
