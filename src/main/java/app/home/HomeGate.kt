package app.home

import androidx.compose.runtime.MutableState

/**
 * The home screen's release gate: a latch (MutableState<Boolean>) that the screen sets once the
 * first content may be shown, either when everything is ready or on a timeout.
 */
object HomeGate {
    fun isReleased(gate: MutableState<Boolean>): Boolean = gate.value
}

fun MutableState<Boolean>.isGateReleased(): Boolean = HomeGate.isReleased(this)
