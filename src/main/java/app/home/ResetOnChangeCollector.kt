/*
 * Resets the home view model whenever a flow emits an Int different from the last one, then loads
 * home again for it. The lastIndex ref persists across emissions, so repeated values do nothing.
 * On a new value it clears the cached row, focus, scroll and job collections, empties the UI
 * state, reloads home, and then empties and refreshes the watched-series holder for that value.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResetOnChangeCollector(
    private val lastIndex: Ref.IntRef,
    private val viewModel: HomeViewModel
) : FlowCollector<Int> {

    override suspend fun emit(value: Int): Unit { resetForIndex(value) }

    // Clears all cached rows and UI state whenever a new value arrives, then reloads
    suspend fun resetForIndex(element: Int) {
        // Example: if lastIndex holds 3, the emissions 3, 3, 5 cause one reset, on 5.
        if (element == lastIndex.element) return
        lastIndex.element = element

        resetHomeSections(viewModel)
        // launch returns at once, so the clearing below can overlap with that job.
        viewModel.viewModelScope.launch(block = HomeFlowCollector(2, viewModel))

        viewModel.focusJob?.cancel()
        viewModel.focusJob = null
        viewModel.rowScrollStates.clear()
        viewModel.rowScrollAnchors.clear()
        viewModel.focusedItemKeys.clear()
        viewModel.rowKeysByAddon.clear()
        viewModel.catalogRowStates.clear()
        viewModel.metaTypes.clear()
        viewModel.loadingRows.clear()
        viewModel.pendingRows.clear()
        viewModel.refreshingKeys.clear()
        viewModel.activeKeys.clear()
        viewModel.jobsByKey.clear()
        viewModel.ratingsByKey.clear()
        viewModel.visibleKeys = emptySet()
        viewModel.rowFocusStates = emptyMap()
        viewModel.mutableUiState.update { it.copy(items = emptyList(), isLoading = false) }
        viewModel.clearScrollState()
        viewModel.focusState.value = CarouselCallbacks()
        viewModel.mutableLoading.value = false

        viewModel.reloadHome()

        val shelf = viewModel.watchedSeriesStateHolder
        shelf.watchedKeys.value = emptySet()
        shelf.cachedEntries = emptyMap()
        // refresh gets the new value only after its keys and cached entries are emptied.
        viewModel.watchedSeriesStateHolder.refresh(element)
        viewModel.mutableMetaCache.value = emptyMap()
        viewModel.mutableRowStates.value = emptyMap()
        viewModel.mutableUiState.update { it.copy(metaCache = emptyMap()) }
    }
}
