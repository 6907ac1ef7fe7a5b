/*
 * Runs one of several long-lived view-model jobs, chosen by the integer state, so one class can
 * serve as the body of many coroutine launches. Cases 0 to 6 collect repository or preference
 * flows and pass each emission to a helper. Case 7 runs a history-store action through
 * runInTransaction, case 8 loads catalogs, and any other value refreshes rows. collectLatest
 * cancels the previous handler when a newer value arrives, so only the latest preference gets
 * applied.
 */
package app.search

import app.coroutines2.ComposeUtils.runInTransaction
import app.data.DispatchSuspendLambda
import com.sysalin.tv.data.local.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchEffectsCollector(
    val viewModel: SearchViewModel,
    val state: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (state) {
            0 -> viewModel.watchProgressRepository.progressFlow().collect(WatchProgressCollector(viewModel, 0))
            1 -> viewModel.watchProgressRepository.watchedItemsFlow().collect(WatchProgressCollector(viewModel, 1))
            // distinctUntilChanged drops repeated locations, so the updater runs only when the
            // location really changes.
            2 -> viewModel.layoutPreferenceDataStore.discoverLocation.distinctUntilChanged().collectLatest(DiscoverLocationUpdater(viewModel))
            // combine waits until all five flows have emitted, then emits one LayoutPrefs each
            // time any of them changes.
            3 -> combine(
                viewModel.layoutPreferenceDataStore.posterCardWidth,
                viewModel.layoutPreferenceDataStore.posterLabelsEnabled,
                viewModel.layoutPreferenceDataStore.catalogAddonNameEnabled,
                viewModel.layoutPreferenceDataStore.posterCardHeight,
                viewModel.layoutPreferenceDataStore.posterCardCornerRadius,
                ::LayoutPrefs
            ).collectLatest { StateUpdateSuspend(0, it, viewModel).run() }
            4 -> viewModel.layoutPreferenceDataStore.showCatalogType.collectLatest { LoadingStateCoroutine(1, viewModel, it).run() }
            5 -> viewModel.layoutPreferenceDataStore.hideUnreleasedContent.collectLatest { LoadingStateCoroutine(2, viewModel, it).run() }
            6 -> viewModel.searchHistoryDataStore.history.collectLatest { StateUpdateSuspend(1, it, viewModel).run() }
            7 -> {
                val store = viewModel.searchHistoryDataStore
                runInTransaction(SearchHistoryStore.database(store), DispatchSuspendLambda(8, store))
            }
            8 -> viewModel.loadCatalogs()
            else -> {
                // When rows are exhausted or none exist yet, this waits and then refreshes.
                // Otherwise it marks the rows exhausted first, so the next run takes the waiting
                // path.
                if (viewModel.exhausted || viewModel.rowsByKey.isEmpty()) {
                    // Wait longer the more pages have already been loaded
                    val pageIdx = viewModel.pageIndex
                    // Traced: pageIndex 0 or less gives 90 ms, 3 gives 140 ms, and 6 gives 220 ms.
                    val delayMs = if (pageIdx > 5) 220L else if (pageIdx > 0) 140L else 90L
                    delay(delayMs)
                    viewModel.refreshRows()
                } else {
                    viewModel.exhausted = true
                    viewModel.refreshRows()
                }
            }
        }
    }
}
