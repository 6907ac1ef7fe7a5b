package common

import androidx.compose.runtime.MutableState

/**
 * The toggle row's check-change callback (app.player.ComposeLambda case 0, kind 3, written from its call): the
 * checked state takes the new value.
 */
class FocusStateLambda(
    private val checkedState: MutableState<Any?>,
    private val focusedState: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        checkedState.value = checked
    }
}
