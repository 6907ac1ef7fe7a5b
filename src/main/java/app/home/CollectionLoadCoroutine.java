/*
 * A FlowCollector whose kind decides what each emitted value updates in the HomeViewModel. Kind 0
 * receives a map; when that map is non-empty, it drains mutableRowStates and merges the drained
 * entries into mutableMetaCache. Kinds 1, 2 and 3 receive a Boolean and write it into the
 * updateAvailable, updateReady or isPlaying slot of the HomeUiState in mutableUiState. Any other
 * kind writes a ContinueWatchingCardStyle into that state. Every write to mutableMetaCache or
 * mutableUiState is a compareAndSet retry loop, so concurrent writers to the same flow do not
 * overwrite each other's changes. Each emit returns Unit directly and does not suspend.
 */
package app.home;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * All state changes go through the public mutable flows of the viewModel field.
 */
public final class CollectionLoadCoroutine implements FlowCollector {
    public final int kind;
    public final HomeViewModel viewModel;

    /**
     * kind comes straight from the last argument and selects the branch in emit.
     */
    public CollectionLoadCoroutine(HomeViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The emitted map is only tested for emptiness. The entries merged into the cache
                // come from mutableRowStates, not from this map.
                Map pending = (Map) value;
                if (!pending.isEmpty()) {
                    HomeViewModel viewModel = this.viewModel;
                    // Reads the current row states and then resets the flow to an empty map, so
                    // each drained batch is merged into the cache only once.
                    Map it = (Map) viewModel.mutableRowStates.getValue();
                    viewModel.mutableRowStates.setValue(MapsKt.emptyMap());
                    // An empty drained map skips the cache write entirely.
                    if (!it.isEmpty()) {
                        MutableStateFlow metaCache = viewModel.mutableMetaCache;
                        Object current;
                        // Re-reads the cache and retries whenever another writer replaced it
                        // between the read and the compareAndSet. In MapsKt.plus the drained
                        // entries replace existing keys; for example, cache {a=1, b=2} plus
                        // drained {b=3, c=4} gives {a=1, b=3, c=4}.
                        do {
                            current = metaCache.getValue();
                        } while (!metaCache.compareAndSet(current, MapsKt.plus((Map) current, it)));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // A null emission would throw here when the Boolean is unboxed.
                boolean updateAvailable = ((Boolean) value).booleanValue();
                MutableStateFlow uiState = this.viewModel.mutableUiState;
                while (true) {
                    Object current1 = uiState.getValue();
                    HomeUiState state1 = (HomeUiState) current1;
                    // copy receives all 42 current values unchanged, except the 39th
                    // (updateAvailable), which takes the emitted Boolean. A failed compareAndSet
                    // means another writer replaced the state, so the loop rebuilds the copy from
                    // the fresh value rather than dropping that change.
                    if (uiState.compareAndSet(current1, state1.copy(state1.getCatalogRows(), state1.getRows(), state1.getItems(), state1.getGridItems(), state1.getHeroItems(), state1.getHeroSectionEnabled(), state1.getShowCatalogs(), state1.isLoading(), state1.getAddonCount(), state1.getActiveProfileId(), state1.getMetaCache(), state1.getNormalizedBackdropAddon(), state1.getHomeLayout(), state1.getContinueWatchingEnabled(), state1.getContinueWatchingItems(), state1.getNextUpItems(), state1.getUpcomingItems(), state1.getUpcomingMonitoringArmed(), state1.getNormalRows(), state1.getShelfRows(), state1.getRowSettings(), state1.getContinueWatchingCardStyle(), state1.getShowContinueWatchingProgress(), state1.getShowContinueWatchingEpisodeInfo(), state1.getTrackFocusedItem(), state1.getItemOptions(), state1.getWatchedByKey(), state1.isSyncing(), state1.isListPickerSaving(), state1.getListsPendingRemoval(), state1.getShowLabels(), state1.getShowType(), state1.getShowRatings(), state1.getActionsVisible(), state1.getClearFocusOnHeroClick(), state1.getTrailerPreviewEnabled(), state1.getFocusedPosterBackdropEnabled(), state1.getFocusedPosterBackdropExpandEnabled(), updateAvailable, state1.getUpdateReady(), state1.isPlaying(), state1.getContinueWatchingOverflow()))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                boolean updateAvailable2 = ((Boolean) value).booleanValue();
                MutableStateFlow uiState2 = this.viewModel.mutableUiState;
                while (true) {
                    Object current2 = uiState2.getValue();
                    HomeUiState state2 = (HomeUiState) current2;
                    // Here the emitted Boolean goes into the 40th slot (updateReady), and
                    // updateAvailable is copied unchanged.
                    if (uiState2.compareAndSet(current2, state2.copy(state2.getCatalogRows(), state2.getRows(), state2.getItems(), state2.getGridItems(), state2.getHeroItems(), state2.getHeroSectionEnabled(), state2.getShowCatalogs(), state2.isLoading(), state2.getAddonCount(), state2.getActiveProfileId(), state2.getMetaCache(), state2.getNormalizedBackdropAddon(), state2.getHomeLayout(), state2.getContinueWatchingEnabled(), state2.getContinueWatchingItems(), state2.getNextUpItems(), state2.getUpcomingItems(), state2.getUpcomingMonitoringArmed(), state2.getNormalRows(), state2.getShelfRows(), state2.getRowSettings(), state2.getContinueWatchingCardStyle(), state2.getShowContinueWatchingProgress(), state2.getShowContinueWatchingEpisodeInfo(), state2.getTrackFocusedItem(), state2.getItemOptions(), state2.getWatchedByKey(), state2.isSyncing(), state2.isListPickerSaving(), state2.getListsPendingRemoval(), state2.getShowLabels(), state2.getShowType(), state2.getShowRatings(), state2.getActionsVisible(), state2.getClearFocusOnHeroClick(), state2.getTrailerPreviewEnabled(), state2.getFocusedPosterBackdropEnabled(), state2.getFocusedPosterBackdropExpandEnabled(), state2.getUpdateAvailable(), updateAvailable2, state2.isPlaying(), state2.getContinueWatchingOverflow()))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                boolean isPlaying = ((Boolean) value).booleanValue();
                MutableStateFlow uiState3 = this.viewModel.mutableUiState;
                while (true) {
                    Object current3 = uiState3.getValue();
                    HomeUiState state3 = (HomeUiState) current3;
                    // Only the 41st slot (isPlaying) takes the emitted value.
                    if (uiState3.compareAndSet(current3, state3.copy(state3.getCatalogRows(), state3.getRows(), state3.getItems(), state3.getGridItems(), state3.getHeroItems(), state3.getHeroSectionEnabled(), state3.getShowCatalogs(), state3.isLoading(), state3.getAddonCount(), state3.getActiveProfileId(), state3.getMetaCache(), state3.getNormalizedBackdropAddon(), state3.getHomeLayout(), state3.getContinueWatchingEnabled(), state3.getContinueWatchingItems(), state3.getNextUpItems(), state3.getUpcomingItems(), state3.getUpcomingMonitoringArmed(), state3.getNormalRows(), state3.getShelfRows(), state3.getRowSettings(), state3.getContinueWatchingCardStyle(), state3.getShowContinueWatchingProgress(), state3.getShowContinueWatchingEpisodeInfo(), state3.getTrackFocusedItem(), state3.getItemOptions(), state3.getWatchedByKey(), state3.isSyncing(), state3.isListPickerSaving(), state3.getListsPendingRemoval(), state3.getShowLabels(), state3.getShowType(), state3.getShowRatings(), state3.getActionsVisible(), state3.getClearFocusOnHeroClick(), state3.getTrailerPreviewEnabled(), state3.getFocusedPosterBackdropEnabled(), state3.getFocusedPosterBackdropExpandEnabled(), state3.getUpdateAvailable(), state3.getUpdateReady(), isPlaying, state3.getContinueWatchingOverflow()))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                // Reached for every kind not matched above; the cast throws if the value is not a
                // ContinueWatchingCardStyle.
                ContinueWatchingCardStyle style = (ContinueWatchingCardStyle) value;
                MutableStateFlow uiState4 = this.viewModel.mutableUiState;
                while (true) {
                    Object current4 = uiState4.getValue();
                    HomeUiState state4 = (HomeUiState) current4;
                    // The style replaces only the 22nd slot (continueWatchingCardStyle); the loop
                    // retries the same way as the Boolean branches.
                    if (uiState4.compareAndSet(current4, state4.copy(state4.getCatalogRows(), state4.getRows(), state4.getItems(), state4.getGridItems(), state4.getHeroItems(), state4.getHeroSectionEnabled(), state4.getShowCatalogs(), state4.isLoading(), state4.getAddonCount(), state4.getActiveProfileId(), state4.getMetaCache(), state4.getNormalizedBackdropAddon(), state4.getHomeLayout(), state4.getContinueWatchingEnabled(), state4.getContinueWatchingItems(), state4.getNextUpItems(), state4.getUpcomingItems(), state4.getUpcomingMonitoringArmed(), state4.getNormalRows(), state4.getShelfRows(), state4.getRowSettings(), style, state4.getShowContinueWatchingProgress(), state4.getShowContinueWatchingEpisodeInfo(), state4.getTrackFocusedItem(), state4.getItemOptions(), state4.getWatchedByKey(), state4.isSyncing(), state4.isListPickerSaving(), state4.getListsPendingRemoval(), state4.getShowLabels(), state4.getShowType(), state4.getShowRatings(), state4.getActionsVisible(), state4.getClearFocusOnHeroClick(), state4.getTrailerPreviewEnabled(), state4.getFocusedPosterBackdropEnabled(), state4.getFocusedPosterBackdropExpandEnabled(), state4.getUpdateAvailable(), state4.getUpdateReady(), state4.isPlaying(), state4.getContinueWatchingOverflow()))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
