/*
 * Collects the layout settings flow from the view model's preference store, dropping consecutive
 * equal values, and passes each new value to a CatalogStateUpdater that shares a first-emission
 * flag starting as true.
 */
package app.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class DistinctStateCollector(
    val viewModel: HomeViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val isFirst = Ref.BooleanRef()
        isFirst.element = true

        viewModel.layoutPreferenceDataStore.layoutSettings
            .distinctUntilChanged()
            .collect(CatalogStateUpdater(viewModel, isFirst))
    }
}
