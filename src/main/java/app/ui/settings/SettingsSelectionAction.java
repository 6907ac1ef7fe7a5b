/*
 * Maps a kind to one action on a HomeSettingsViewModel when invoked. Kinds 0 to 9 send events to
 * onEvent and return Unit.INSTANCE. Kinds 10, 11 and any other kind instead return a value read
 * from the view model, so the result is not always Unit. Each event object is built at call time.
 */
package app.ui.settings;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;
import com.sysalin.tv.domain.model.HomeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsSelectionAction implements Function0 {
    // Selects which event or value invoke() handles.
    public final int kind;
    public final HomeSettingsViewModel viewModel;

    /**
     * The kind is not checked, so any value above 11 or below 0 reaches the default case and
     * returns the loaded field.
     */
    public SettingsSelectionAction(HomeSettingsViewModel homeSettingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = homeSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onEvent(ClearRatingsAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(ResetSyncIdentity.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(new SetContinueWatchingCardStyle(ContinueWatchingCardStyle.CARD));
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onEvent(new SetContinueWatchingCardStyle(ContinueWatchingCardStyle.WIDE));
                return Unit.INSTANCE;
            case 4:
                this.viewModel.onEvent(new SetContinueWatchingCardStyle(ContinueWatchingCardStyle.POSTER));
                return Unit.INSTANCE;
            case 5:
                this.viewModel.onEvent(new SetHomeLayout(HomeLayout.MODERN));
                return Unit.INSTANCE;
            case 6:
                this.viewModel.onEvent(new SetHomeLayout(HomeLayout.GRID));
                return Unit.INSTANCE;
            case 7:
                this.viewModel.onEvent(new SetHomeLayout(HomeLayout.CLASSIC));
                return Unit.INSTANCE;
            case 8:
                // Kind 8 sends three events in order as separate onEvent calls: corner radius 28,
                // sheen strength 10 and border width 0.
                HomeSettingsViewModel homeSettingsViewModel = this.viewModel;
                homeSettingsViewModel.onEvent(new SetCardCornerRadius(28));
                homeSettingsViewModel.onEvent(new SetCardDepthSheenStrength(10));
                homeSettingsViewModel.onEvent(new SetCardBorderWidth(0));
                return Unit.INSTANCE;
            case 9:
                this.viewModel.onEvent(CachedRatingsReset.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                // Reads the state's current value at call time, so repeated calls can return
                // different URLs. The value must be an InstalledExcludesUiState or the cast fails.
                return ((InstalledExcludesUiState) this.viewModel.installedState.getValue()).canonicalUrl;
            case 11:
                return ((ServerUiState) this.viewModel.serverState.getValue()).serverUrl;
            default:
                return this.viewModel.loaded;
        }
    }
}
