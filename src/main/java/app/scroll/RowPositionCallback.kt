package app.scroll

import androidx.compose.runtime.MutableState
import app.search.SearchViewModel

/** Keeps a result row's scroll (first visible item, offset) in the view model under the row's [key]. */
class RowPositionCallback(
    private val key: String,
    private val viewModel: SearchViewModel,
    private val position: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(index: Any?, offset: Any?): Any? {
        val scroll = (index as Int) to (offset as Int)
        viewModel.rowScrollPositions[key] = scroll
        position.value = scroll
        return Unit
    }
}
