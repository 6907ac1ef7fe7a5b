package settings

import androidx.compose.runtime.MutableState

/**
 * The frame-rate row's callbacks (app.player.ComposeLambda case 2): kind 11, its toggle, flips the checked state;
 * kind 12, its focus callback, marks the row focused.
 */
class StateToggleLambda(private val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 11) !(state.value as Boolean) else true
    }
}
