package app.home;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each instance handles one flow, picked by kind: 0 merges pending row states into the meta cache,
 * 1 to 3 set one boolean in the UI state, and any other value sets the card style.
 */
public final class CollectionLoadCoroutine implements FlowCollector {
    public final int kind;
    public final HomeViewModel viewModel;

    public CollectionLoadCoroutine(HomeViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Map pending = (Map) value;
                // An empty emission leaves the row states alone. Otherwise they are taken and
                // reset to an empty map before being merged, so the same entries are not merged
                // twice.
                if (!pending.isEmpty()) {
                    HomeViewModel viewModel = this.viewModel;
                    Map it = (Map) viewModel.mutableRowStates.getValue();
                    viewModel.mutableRowStates.setValue(MapsKt.emptyMap());
                    // Nothing to merge when no row states were stored, so the cache is not
                    // rewritten.
                    if (!it.isEmpty()) {
                        MutableStateFlow metaCache = viewModel.mutableMetaCache;
                        Object current;
                        // Retries until no other writer changed the cache between read and write.
                        // In plus, entries from the row states replace cache entries with the same
                        // key.
                        do {
                            current = metaCache.getValue();
                        } while (!metaCache.compareAndSet(current, MapsKt.plus((Map) current, it)));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                boolean updateAvailable = ((Boolean) value).booleanValue();
                // The compareAndSet loop rereads the state after a lost race, so a concurrent
                // update to another field is not overwritten.
                MutableStateFlow uiState = this.viewModel.mutableUiState;
                while (true) {
                    Object current1 = uiState.getValue();
                    HomeUiState state1 = (HomeUiState) current1;
                    // The two trailing masks make copy$default keep every field of state1 except
                    // the one given the new value. Cases 2, 3 and the default each clear a
                    // different single bit in the second mask.
                    if (uiState.compareAndSet(current1, HomeUiState.copy$default(state1, null, null, null, false, false, null, 0, null, false, false, null, null, null, false, null, false, false, false, false, false, 0, false, false, null, 0, 0, 0, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, updateAvailable, false, false, null, false, null, null, null, null, -1, 2093055))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                boolean updateAvailable2 = ((Boolean) value).booleanValue();
                MutableStateFlow uiState2 = this.viewModel.mutableUiState;
                while (true) {
                    Object current2 = uiState2.getValue();
                    HomeUiState state2 = (HomeUiState) current2;
                    if (uiState2.compareAndSet(current2, HomeUiState.copy$default(state2, null, null, null, false, false, null, 0, null, false, false, null, null, null, false, null, false, false, false, false, false, 0, false, false, null, 0, 0, 0, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, false, updateAvailable2, false, null, false, null, null, null, null, -1, 2088959))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                boolean isPlaying = ((Boolean) value).booleanValue();
                MutableStateFlow uiState3 = this.viewModel.mutableUiState;
                while (true) {
                    Object current3 = uiState3.getValue();
                    HomeUiState state3 = (HomeUiState) current3;
                    if (uiState3.compareAndSet(current3, HomeUiState.copy$default(state3, null, null, null, false, false, null, 0, null, false, false, null, null, null, false, null, false, false, false, false, false, 0, false, false, null, 0, 0, 0, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, false, false, isPlaying, null, false, null, null, null, null, -1, 2080767))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                ContinueWatchingCardStyle style = (ContinueWatchingCardStyle) value;
                MutableStateFlow uiState4 = this.viewModel.mutableUiState;
                while (true) {
                    Object current4 = uiState4.getValue();
                    HomeUiState state4 = (HomeUiState) current4;
                    if (uiState4.compareAndSet(current4, HomeUiState.copy$default(state4, null, null, null, false, false, null, 0, null, false, false, null, null, null, false, null, false, false, false, false, false, 0, false, false, null, 0, 0, 0, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, false, false, false, style, false, null, null, null, null, -1, 2064383))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
