package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * The disposal of a carousel's key effect (ProfileScreenLambda kind 4), written from its use: when the effect
 * leaves, the key state and the focused item it tracked are cleared.
 */
class CarouselEffectDisposable(
    private val keyState: MutableState<*>,
    @Suppress("unused") private val onKeyEvent: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    @Suppress("unused") private val carousel: androidx.compose.foundation.lazy.LazyListState,
    @Suppress("unused") private val rowFocusRequesters: Map<*, *>,
    @Suppress("unused") private val itemFocusRequesters: Map<*, *>,
    private val focusedItem: MutableState<*>,
) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (keyState as MutableState<Any?>).value = null
        (focusedItem as MutableState<Any?>).value = null
    }
}
