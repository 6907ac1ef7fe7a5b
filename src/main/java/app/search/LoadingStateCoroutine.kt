/*
 * Applies enabled to the view model by kind: 0 loads home rows only when true, 1 sets the catalog
 * type suffix flag in UI state, and other kinds store the release-date flag in both the view model
 * and UI state, then schedule a row load.
 */
package app.search

import kotlinx.coroutines.flow.update

internal class LoadingStateCoroutine(
    private val kind: Int,
    private val viewModel: SearchViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                if (enabled) {
                    viewModel.loadHomeRows()
                }
            }
            1 -> {
                viewModel.mutableUiState.update { it.copy(catalogTypeSuffixEnabled = enabled) }
            }
            else -> {
                viewModel.showReleaseDates = enabled
                viewModel.mutableUiState.update { it.copy(showReleaseDates = enabled) }
                viewModel.scheduleRowLoad()
            }
        }
    }
}
