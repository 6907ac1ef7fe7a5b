package appearance

import androidx.compose.runtime.MutableState

/** The custom theme editor's mode setter (app.player.ComposeLambda case 1, kind 13): the gradient state takes the mode. */
class StateUpdateLambda(private val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
