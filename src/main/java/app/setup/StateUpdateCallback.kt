/*
 * A zero-argument callback that dispatches on mode. It clears an account view model and resets a
 * flag, caches a background node's outline for the current draw size, reads the local pinnable
 * container into a ref, or computes marquee spacing. Only the last mode returns something other
 * than Unit.
 */
package app.setup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireDensity

class StateUpdateCallback(
    val target: Any,
    val feature: Any,
    val mode: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                (target as AccountViewModel).clear()
                (feature as MutableState<Boolean>).value = false
                Unit
            }
            1 -> {
                val node = target!!
                val scope = feature as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // The outline is recomputed from scope's size and layout direction every time mode 1 runs.
                androidx.compose.foundation.bridge.BackgroundNodeBridge.setTmpOutline(node,
                    androidx.compose.foundation.bridge.BackgroundNodeBridge.shape(node).createOutline(scope.size, scope.layoutDirection, scope))
                Unit
            }
            2 -> {
                (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element =
                    (feature as androidx.compose.ui.node.CompositionLocalConsumerModifierNode).currentValueOf(androidx.compose.ui.layout.LocalPinnableContainer)
                Unit
            }
            else -> {
                val node = target as androidx.compose.foundation.MarqueeSpacing
                val owner = feature as androidx.compose.ui.node.DelegatableNode
                val density = owner.requireDensity()

                val contentWidth = androidx.compose.foundation.bridge.MarqueeBridge.contentWidth(owner).intValue
                val containerWidth = androidx.compose.foundation.bridge.MarqueeBridge.containerWidth(owner).intValue

                // Spacing is computed with the node as receiver, in the owner's density, from the
                // content and container widths read just above.
                with(node) { density.calculateSpacing(contentWidth, containerWidth) }
            }
        }
    }
}
