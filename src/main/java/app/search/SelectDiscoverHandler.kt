/*
 * String callback that resets the Int state to 0, then sends the view model a search event chosen
 * by kind: 0 selects a discover type, 1 selects a catalog, and other kinds reset filters.
 */
package app.search

import androidx.compose.runtime.MutableState

internal class SelectDiscoverHandler(
    private val viewModel: SearchViewModel,
    private val state: MutableState<Int>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                state.value = 0
                viewModel.onEvent(SelectDiscoverType(value))
            }
            1 -> {
                state.value = 0
                viewModel.onEvent(SelectDiscoverCatalog(value))
            }
            else -> {
                state.value = 0
                viewModel.onEvent(ResetFilters(value))
            }
        }
    }
}
