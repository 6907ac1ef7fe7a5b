/*
 * Collects the layout preference store's loading-rows flow, dropping consecutive repeats, and
 * passes each value to a SortModeCollector that shares one mutable boolean flag across emissions.
 */
package app.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ChangeWatchCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        // Shared flag, updated by the collector across emissions
        val firstEmissionSkipped = Ref.BooleanRef()
        // The flag starts true before the first value arrives.
        firstEmissionSkipped.element = true
        viewModel.layoutPreferenceDataStore.loadingRows
            .distinctUntilChanged()
            .collect(SortModeCollector(viewModel, firstEmissionSkipped))
    }
}
