package app.library.ui;

import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Id 0 receives an index; other ids receive sets that are written into the view model.
 */
public final class StateUpdateCollector implements FlowCollector {
    public final int id;
    public final LibraryViewModel viewModel;

    public StateUpdateCollector(LibraryViewModel libraryViewModel, int i) {
        this.id = i;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                final int intValue = ((Number)obj).intValue();
                final Pair pendingRequest = this.viewModel.pendingRequest;
                // Drop a pending request that belongs to another index.
                if (pendingRequest == null || ((Number)pendingRequest.getFirst()).intValue() != intValue) {
                    this.viewModel.pendingRequest = null;
                }
                // State is published for every index, whether or not the pending request was kept.
                this.viewModel.publishState();
                return Unit.INSTANCE;
            case 1:
                final Set set = (Set)obj;
                // Id 1 updates selectedIds before the UI state; the default id updates only the UI
                // state.
                this.viewModel.selectedIds.setValue(set);
                final MutableStateFlow uiStateFlow = this.viewModel.uiStateFlow;
                final LibraryViewModel model = this.viewModel;
                boolean b;
                // Compare-and-set loop: if another writer changed the state between the read and
                // the write, it retries on the new value. This means no update is lost, but
                // normalize may run more than once per emission.
                do {
                    final Object value = uiStateFlow.getValue();
                    // -33554433 is ~(1 << 25), so only parameter 25 (the 26th argument, set)
                    // replaces the old value; all others keep their current values.
                    b = uiStateFlow.compareAndSet(value, model.normalize(LibraryUiState.copy$default((LibraryUiState)value, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, 0L, null, null, null, null, null, null, set, null, false, false, 0, 0, false, false, null, null, null, false, null, null, false, null, null, -33554433, 1023)));
                } while (!b);
                return Unit.INSTANCE;
            default:
                final Set set2 = (Set)obj;
                final MutableStateFlow uiStateFlow2 = this.viewModel.uiStateFlow;
                final LibraryViewModel model2 = this.viewModel;
                Object value2;
                boolean b2;
                do {
                    value2 = uiStateFlow2.getValue();
                    // -67108865 is ~(1 << 26), so only the 27th argument, set2, replaces the old
                    // value.
                    b2 = uiStateFlow2.compareAndSet(value2, model2.normalize(LibraryUiState.copy$default((LibraryUiState)value2, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, set2, false, false, 0, 0, false, false, null, null, null, false, null, null, false, null, null, -67108865, 1023)));
                } while (!b2);
                return Unit.INSTANCE;
        }
    }
}
