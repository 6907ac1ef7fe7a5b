package app.home

import androidx.compose.runtime.MutableState

/**
 * An option tile's click (GridItemRenderer's last mode, which names it as a kind-2 LambdaDispatcher, a shape the
 * built dispatcher of that name does not take): [value] becomes the chosen value in [valueState], and [openState],
 * the picker the tiles stand in, closes.
 */
class OptionPickAction(
    private val value: String,
    private val valueState: MutableState<Any?>,
    private val openState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        valueState.value = value
        openState.value = false
    }
}
