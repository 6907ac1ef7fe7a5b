package components

import androidx.compose.ui.graphics.GraphicsLayerScope
import animation.RotationAnimation

/**
 * Graphics-layer block of a rotating icon (library ContentLambda2's refresh icon builds kind 1): turns the
 * layer by the rotation's current angle. Only kind 1 has a caller.
 */
class RotationLayerBlock(
    private val rotation: RotationAnimation,
    private val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.rotationZ = rotation.degrees
    }
}
