package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

/**
 * The hero carousel's effect result (app.ui.detail.MultiLambda kind 3), written from its use: when the carousel
 * leaves, [selection] keeps the carousel's first visible position, so a return can start there.
 */
class CarouselEffect(
    @Suppress("unused") private val onKey: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    private val listState: LazyListState,
    private val selection: SectionSelection,
    @Suppress("unused") private val saved: CarouselCallbacks,
    @Suppress("unused") private val focusRequesters: Map<*, *>,
) : DisposableEffectResult {
    override fun dispose() {
        selection.position = listState.firstVisibleItemIndex
    }
}
