/*
 * Folds the results of one catalog row's network load into the home view model's UI state flow,
 * either as the row's first load or as a further page merged into it. Each emitted result is
 * routed by kind. The state is rewritten through uiState.update, and only the entry at rowIndex is
 * replaced. After a first-load result or a successful next page, the view model's onRowsUpdated()
 * and updateDerivedState() run in that order. Loading results change nothing.
 */
package app.ui

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.mergeCatalogPage
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import network.NetworkResult
import util.isUnreleased

/** Applies the load results of a single catalog row to the home UI state. */
class CatalogRowCollector(
    val viewModel: HomeViewModel,
    val rowIndex: Int,
    val kind: Int
) : FlowCollector<NetworkResult<CatalogRow>> {

    /**
     * kind 0 selects the first-load path. Every other value, such as 1 or -1, selects the
     * next-page path.
     */
    override suspend fun emit(value: NetworkResult<CatalogRow>) {
        when (kind) {
            0 -> applyInitialLoad(value)
            else -> applyNextPage(value)
        }
    }

    private fun applyInitialLoad(result: NetworkResult<CatalogRow>) {
        val uiState = viewModel.uiState
        when (result) {
            is NetworkResult.Success -> {
                // update() may run this lambda more than once if the state changes meanwhile, so
                // the lambda builds a fresh list from the state it is given. An index past the end
                // leaves the list as it was, but the view model is still notified.
                uiState.update { state ->
                    val rows = state.catalogRows.toMutableList()
                    if (rowIndex < rows.size) {
                        // Here isLoading is cleared on the row entry itself. The next-page path
                        // instead clears the flag on the inner catalogRow.
                        rows[rowIndex] = rows[rowIndex].copy(
                            catalogRow = prepareCatalogRow(result.data, state.hideUnreleasedContent, false),
                            isLoading = false
                        )
                    }
                    state.copy(catalogRows = rows)
                }
                viewModel.onRowsUpdated()
                viewModel.updateDerivedState()
            }
            is NetworkResult.Error -> {
                uiState.update { state ->
                    val rows = state.catalogRows.toMutableList()
                    if (rowIndex < rows.size) {
                        // The entry keeps its previous catalogRow and records the error message
                        // alongside it.
                        rows[rowIndex] = rows[rowIndex].copy(isLoading = false, error = result.message)
                    }
                    state.copy(catalogRows = rows)
                }
                viewModel.onRowsUpdated()
                viewModel.updateDerivedState()
            }
            NetworkResult.Loading -> Unit
        }
    }

    private fun applyNextPage(result: NetworkResult<CatalogRow>) {
        val uiState = viewModel.uiState
        when (result) {
            is NetworkResult.Success -> {
                uiState.update { state ->
                    val existingRow = state.catalogRows.getOrNull(rowIndex)?.catalogRow
                    if (existingRow != null) {
                        // Only the new page's items are filtered, against today's date. A page
                        // whose items are all unreleased still merges, with an empty item list.
                        val pageItems = if (state.hideUnreleasedContent) {
                            val today = LocalDate.now()
                            result.data.items.filterNot { isUnreleased(it, today) }
                        } else {
                            result.data.items
                        }
                        val mergedRow = mergeCatalogPage(existingRow, result.data, pageItems)
                        val rows = state.catalogRows.toMutableList()
                        rows[rowIndex] = rows[rowIndex].copy(catalogRow = mergedRow.copy(isLoading = false))
                        state.copy(catalogRows = rows)
                    } else {
                        // A missing row, or a row whose catalogRow is null, returns the state
                        // unchanged.
                        state
                    }
                }
                viewModel.onRowsUpdated()
                viewModel.updateDerivedState()
            }
            is NetworkResult.Error -> {
                // A failed next page only clears the inner loading flag. No error is stored and
                // neither view model method is called, so the row keeps the items it already had.
                uiState.update { state ->
                    val existingRow = state.catalogRows.getOrNull(rowIndex)?.catalogRow
                    if (existingRow != null) {
                        val rows = state.catalogRows.toMutableList()
                        rows[rowIndex] = rows[rowIndex].copy(catalogRow = existingRow.copy(isLoading = false))
                        state.copy(catalogRows = rows)
                    } else {
                        state
                    }
                }
            }
            NetworkResult.Loading -> Unit
        }
    }
}
