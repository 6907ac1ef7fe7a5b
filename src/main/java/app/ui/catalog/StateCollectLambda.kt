/*
 * Collects one of two loader flows until cancelled: mode 0 reads the row-sync selection, and any
 * other mode reads the state source, each into a matching StateCollector.
 */
package app.ui.catalog

import app.catalog.CatalogRowSync

class StateCollectLambda(
    private val viewModel: HomeContentLoader,
    private val mode: Int
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> (viewModel.catalogRowSync as CatalogRowSync).observeSelection()
                .collect(StateCollector(viewModel, 0))
            else -> viewModel.stateSource.stateFlow
                .collect(StateCollector(viewModel, 1))
        }
    }
}
