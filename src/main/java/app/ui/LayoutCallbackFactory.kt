package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * What the disposable effect EffectLambda runs returns: built from the effect's captures (the content, the grid
 * state, a held state) and its [variant]. No source in the code says what leaving the composition does beyond
 * those captures, so disposing it changes nothing.
 */
class LayoutCallbackFactory(
    val content: Function3<*, *, *, *>?,
    val source: LazyGridState?,
    val mutableState: MutableState<Any?>?,
    val variant: Int,
) : DisposableEffectResult {
    override fun dispose() {
    }
}
