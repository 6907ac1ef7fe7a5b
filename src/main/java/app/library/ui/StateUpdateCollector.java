/*
 * Receives values from flows and applies them to a LibraryViewModel, with id choosing how. Id 0
 * takes an index, clears the pending sort override unless it was recorded for that same index, and
 * always republishes state. Id 1 stores an emitted Set as the selected ids and also writes it into
 * the UI state. The default branch writes an emitted Set into the neighbouring slot. Both set
 * branches rebuild LibraryUiState through copy and pass the result through deriveState before
 * storing it.
 */
package app.library.ui;

import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateCollector implements FlowCollector {
    public final int id;
    /**
     * The shared view model. emit reads and writes its pending sort override, its selected ids and
     * its UI state flow.
     */
    public final LibraryViewModel viewModel;

    public StateUpdateCollector(LibraryViewModel libraryViewModel, int i) {
        this.id = i;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                // Emissions for id 0 must be Numbers; any other value throws ClassCastException.
                final int intValue = ((Number)obj).intValue();
                final Pair pendingRequest = this.viewModel.getPendingSortOverride();
                // Drop a pending request that belongs to another index.
                if (pendingRequest == null || ((Number)pendingRequest.getFirst()).intValue() != intValue) {
                    this.viewModel.setPendingSortOverride(null);
                }
                // State is republished on every emission, whether or not the override was cleared.
                this.viewModel.publishState();
                return Unit.INSTANCE;
            case 1:
                final Set set = (Set)obj;
                // The selected ids are updated before the UI state, so an observer of selectedIds
                // may see the new set while uiState still holds the old one.
                this.viewModel.getSelectedIds().setValue(set);
                final MutableStateFlow uiStateFlow = this.viewModel.getUiState();
                final LibraryViewModel model = this.viewModel;
                boolean b;
                // Compare-and-set loop: if another writer changed the state between the read and
                // the write, it retries on the new value. This means no update is lost, but
                // deriveState may run more than once per emission.
                do {
                    // compareAndSet compares by equality, so a concurrent write of an equal state
                    // still counts as a match. The replaced slot is the one the default branch
                    // fills from getWatchedMovieIds.
                    final Object value = uiStateFlow.getValue();
                    // Only parameter 25 (the 26th argument, set) takes the new value; all others keep their
                    // current values.
                    b = uiStateFlow.compareAndSet(value, model.deriveState(((LibraryUiState)value).copy(((LibraryUiState)value).getSourceMode(), ((LibraryUiState)value).getAllItems(), ((LibraryUiState)value).getVisibleItems(), ((LibraryUiState)value).getCloudLibrary(), ((LibraryUiState)value).getVisibleCloudItems(), ((LibraryUiState)value).getAvailableCloudProviders(), ((LibraryUiState)value).getAvailableCloudTypes(), ((LibraryUiState)value).getSelectedCloudProviderId(), ((LibraryUiState)value).getSelectedCloudType(), ((LibraryUiState)value).getCloudSearchQuery(), ((LibraryUiState)value).getResolvingCloudFileKey(), ((LibraryUiState)value).getCloudLibrarySettingsVersion(), ((LibraryUiState)value).getListTabs(), ((LibraryUiState)value).getAvailableTypeTabs(), ((LibraryUiState)value).getAvailableSortOptions(), ((LibraryUiState)value).getSelectedListKey(), ((LibraryUiState)value).getSelectedTypeTab(), ((LibraryUiState)value).getSelectedSortOption(), ((LibraryUiState)value).getSortSelectionVersion(), ((LibraryUiState)value).getProviderAddedOrder(), ((LibraryUiState)value).getAvailableGenres(), ((LibraryUiState)value).getAvailableYears(), ((LibraryUiState)value).getSelectedGenre(), ((LibraryUiState)value).getSelectedYear(), ((LibraryUiState)value).getSelectedWatchedFilter(), set, ((LibraryUiState)value).getWatchedSeriesIds(), ((LibraryUiState)value).isSysalinAccount(), ((LibraryUiState)value).isTrackingAuthenticated(), ((LibraryUiState)value).getPosterCardWidthDp(), ((LibraryUiState)value).getPosterCardCornerRadiusDp(), ((LibraryUiState)value).isLoading(), ((LibraryUiState)value).isSyncing(), ((LibraryUiState)value).getErrorMessage(), ((LibraryUiState)value).getTransientMessage(), ((LibraryUiState)value).getListManagement(), ((LibraryUiState)value).getShowManageDialog(), ((LibraryUiState)value).getManageSelectedListKey(), ((LibraryUiState)value).getListEditorState(), ((LibraryUiState)value).getListEditorError(), ((LibraryUiState)value).getPendingOperation(), ((LibraryUiState)value).getCustomPosterUrlPattern(), ((LibraryUiState)value).getCustomPosterEnabledScreens())));
                } while (!b);
                return Unit.INSTANCE;
            default:
                final Set set2 = (Set)obj;
                final MutableStateFlow uiStateFlow2 = this.viewModel.getUiState();
                final LibraryViewModel model2 = this.viewModel;
                Object value2;
                boolean b2;
                do {
                    // Same retry loop as id 1, but the selected ids are left alone. Here the
                    // watched-movie value is kept, and the set takes the place that
                    // getWatchedSeriesIds fills in case 1.
                    value2 = uiStateFlow2.getValue();
                    // Only the 27th argument, set2, replaces the old value.
                    b2 = uiStateFlow2.compareAndSet(value2, model2.deriveState(((LibraryUiState)value2).copy(((LibraryUiState)value2).getSourceMode(), ((LibraryUiState)value2).getAllItems(), ((LibraryUiState)value2).getVisibleItems(), ((LibraryUiState)value2).getCloudLibrary(), ((LibraryUiState)value2).getVisibleCloudItems(), ((LibraryUiState)value2).getAvailableCloudProviders(), ((LibraryUiState)value2).getAvailableCloudTypes(), ((LibraryUiState)value2).getSelectedCloudProviderId(), ((LibraryUiState)value2).getSelectedCloudType(), ((LibraryUiState)value2).getCloudSearchQuery(), ((LibraryUiState)value2).getResolvingCloudFileKey(), ((LibraryUiState)value2).getCloudLibrarySettingsVersion(), ((LibraryUiState)value2).getListTabs(), ((LibraryUiState)value2).getAvailableTypeTabs(), ((LibraryUiState)value2).getAvailableSortOptions(), ((LibraryUiState)value2).getSelectedListKey(), ((LibraryUiState)value2).getSelectedTypeTab(), ((LibraryUiState)value2).getSelectedSortOption(), ((LibraryUiState)value2).getSortSelectionVersion(), ((LibraryUiState)value2).getProviderAddedOrder(), ((LibraryUiState)value2).getAvailableGenres(), ((LibraryUiState)value2).getAvailableYears(), ((LibraryUiState)value2).getSelectedGenre(), ((LibraryUiState)value2).getSelectedYear(), ((LibraryUiState)value2).getSelectedWatchedFilter(), ((LibraryUiState)value2).getWatchedMovieIds(), set2, ((LibraryUiState)value2).isSysalinAccount(), ((LibraryUiState)value2).isTrackingAuthenticated(), ((LibraryUiState)value2).getPosterCardWidthDp(), ((LibraryUiState)value2).getPosterCardCornerRadiusDp(), ((LibraryUiState)value2).isLoading(), ((LibraryUiState)value2).isSyncing(), ((LibraryUiState)value2).getErrorMessage(), ((LibraryUiState)value2).getTransientMessage(), ((LibraryUiState)value2).getListManagement(), ((LibraryUiState)value2).getShowManageDialog(), ((LibraryUiState)value2).getManageSelectedListKey(), ((LibraryUiState)value2).getListEditorState(), ((LibraryUiState)value2).getListEditorError(), ((LibraryUiState)value2).getPendingOperation(), ((LibraryUiState)value2).getCustomPosterUrlPattern(), ((LibraryUiState)value2).getCustomPosterEnabledScreens())));
                } while (!b2);
                // Reached only after a successful compareAndSet. copy takes all 43 values by
                // position, so a change to the order of LibraryUiState's fields must be mirrored
                // in both calls.
                return Unit.INSTANCE;
        }
    }
}
