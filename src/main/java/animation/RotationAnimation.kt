package animation

import androidx.compose.runtime.State

/** A running rotation: [degrees] is its current angle, read by RotationLayerBlock when the layer draws. */
class RotationAnimation(private val angle: State<Float>) {
    val degrees: Float
        get() = angle.value
}
