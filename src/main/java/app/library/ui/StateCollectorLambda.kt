/*
 * StateCollectorLambda picks one long-running job from kind and runs it against the view model.
 * Kinds 0 to 7 collect a notifier, data-source, settings or preference flow and pass each value to
 * a handler. Any other kind waits a fixed time, then clears transientMessage. invoke suspends
 * until the collection ends or the coroutine is cancelled.
 */
package app.library.ui

import common.PairingCombiner
import data.LibraryDataSource
import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import refresh.RefreshHandler

class StateCollectorLambda(
    val kind: Int,
    private val viewModel: LibraryViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> viewModel.refreshNotifier.events.collect(LibraryFlowCollector(viewModel, 0))
        // The cast throws ClassCastException if librarySource is not a LibraryDataSource.
        1 -> (viewModel.librarySource as LibraryDataSource).observeItems()
            .collect(LibraryFlowCollector(viewModel, 1))
        2 -> viewModel.updateNotifier.events.collect(LibraryFlowCollector(viewModel, 2))
        // distinctUntilChanged drops repeated mapped values, and collectLatest cancels a running
        // handler when a newer value arrives.
        3 -> MappedFlow(viewModel.settingsRepository.settings, 7).distinctUntilChanged()
            .collectLatest(SettingsChangeHandler(viewModel, null))
        4 -> {
            val preferences = viewModel.layoutPreferences
            // combine waits until both preference flows have emitted, then emits again whenever
            // either one changes.
            combine(preferences.cloudLibraryEnabled, preferences.cloudConnectionKeys, SettingsCombiner(3, null))
                .collectLatest(PreferenceChangeHandler(viewModel, null, 0))
        }
        5 -> viewModel.layoutPreferences.libraryViewMode.distinctUntilChanged()
            .collectLatest(PreferenceChangeHandler(viewModel, null, 1))
        6 -> viewModel.layoutPreferences.librarySortOrder.distinctUntilChanged()
            .collectLatest(PreferenceChangeHandler(viewModel, null, 2))
        // Each new pair of refresh event and selected filter restarts RefreshHandler; a pair equal
        // to the previous one is dropped.
        7 -> combine(viewModel.refreshNotifier.events, viewModel.selectedFilter, PairingCombiner(3, 3, null))
            .distinctUntilChanged()
            .collectLatest(RefreshHandler(viewModel, null))
        // Kind 8 waits 2.8 s and other unlisted kinds wait 2.2 s before transientMessage is cleared.
        8 -> { delay(2_800); updateState() }
        else -> { delay(2_200); updateState() }
    }

    private fun updateState() {
        // update applies the copy atomically to the state flow, so concurrent changes to other
        // fields are kept.
        viewModel.uiState.update { it.copy(transientMessage = null) }
    }
}
