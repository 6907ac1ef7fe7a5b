package app.home

import androidx.compose.runtime.MutableState

/**
 * The player's info panel's setters (app.player.PlayerOverlayContent2 variant 0, written from its calls): kind 15
 * keeps the index picked, kind 16 the cast member picked (whose panel then shows); each stores the value handed.
 */
class StateSetterLambda(
    private val state: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
