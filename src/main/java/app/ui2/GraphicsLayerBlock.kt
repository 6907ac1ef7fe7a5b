/*
 * Serves two callers chosen by variant: variant 0 sets a GraphicsLayerScope's alpha from state and
 * its uniform scale from offset and returns Unit, while any other variant converts state as a Dp
 * and offset as dp into pixels and returns them as an IntOffset.
 */
package app.ui2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class GraphicsLayerBlock(
    private val variant: Int,
    private val state: State<*>,
    private val offset: Float,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val layer = p1 as GraphicsLayerScope
                layer.alpha = (state.value as Number).toFloat()
                layer.scaleX = offset
                layer.scaleY = offset
                Unit
            }
            else -> {
                val scope = p1 as Density
                val x = scope.run { (state.value as Dp).roundToPx() }
                // offset is read as a dp count, so 8f at density 2 yields a y of 16 pixels.
                val y = scope.run { Dp(offset).roundToPx() }
                IntOffset(x, y)
            }
        }
    }
}
