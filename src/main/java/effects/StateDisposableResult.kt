package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * The disposal app.ui.CatalogContentBuilder kind 1 hands its effect: on dispose, [onDispose] gets the eight states
 * it was built with, in the order given.
 */
class StateDisposableResult(
    private val index: MutableIntState,
    private val onDispose: Function8<*, *, *, *, *, *, *, *, *>,
    private val state: MutableState<Any?>,
    private val third: MutableState<Any?>,
    private val fourth: MutableState<Any?>,
    private val fifth: SnapshotStateMap<Any?, Any?>,
    private val sixth: SnapshotStateMap<Any?, Any?>,
    private val seventh: MutableState<Any?>,
    private val eighth: MutableState<Any?>,
) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (onDispose as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)(
            index, state, third, fourth, fifth, sixth, seventh, eighth,
        )
    }
}
