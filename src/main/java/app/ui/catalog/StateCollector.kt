package app.ui.catalog

import kotlinx.coroutines.flow.FlowCollector

// Writes emitted values into the loader: mode 0 the selected ids, otherwise the focused index.
class StateCollector(
    private val viewModel: HomeContentLoader,
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * A value of the wrong type throws. Mode 0 checks only that it is a Set, not its element type.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.selectedIds.value = value as Set<String>
            }
            else -> viewModel.focusedIndex.value = (value as Number).toInt()
        }
    }
}
