/*
 * Sends a toggle event to the SettingsHolder when invoked, and the kind chooses the flag. Kinds 0
 * to 7 select TogglePrivaVia, ToggleImdb, ToggleTmdb, ToggleTomatoes, ToggleTrakt,
 * ToggleLetterboxd, ToggleMal and ToggleAudience, and any other kind selects ToggleMetacritic.
 * Each event carries the negation of the matching PrivaViaSettingsUiState flag, and every call
 * returns Unit.INSTANCE.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each kind flips one flag: it reads the current PrivaViaSettingsUiState when invoked and sends the
 * negation. Two calls with no state change between them send the same value.
 */
public final class ToggleFlagAction implements Function0 {
    // Selects which flag invoke() toggles.
    public final int kind;
    /**
     * The state is read on each call, never at construction, so the event reflects the value at
     * the moment of the call.
     */
    public final androidx.compose.runtime.State $stateHolder;
    public final SettingsHolder $ui;

    /**
     * The holder comes first and the state second, the reverse of the field order, and the kind is
     * not checked.
     */
    public ToggleFlagAction(SettingsHolder settingsHolder, androidx.compose.runtime.State state, int kind) {
        this.kind = kind;
        this.$ui = settingsHolder;
        this.$stateHolder = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state must hold an PrivaViaSettingsUiState; any other type fails the cast
                // with ClassCastException.
                this.$ui.onEvent(new TogglePrivaVia(!((PrivaViaSettingsUiState) this.$stateHolder.getValue()).getEnabled()));
                return Unit.INSTANCE;
            case 1:
                // For example, when getShowImdb returns true, kind 1 sends ToggleImdb(false).
                this.$ui.onEvent(new ToggleImdb(!((PrivaViaSettingsUiState) this.$stateHolder.getValue()).getShowImdb()));
                return Unit.INSTANCE;
            case 2:
                this.$ui.onEvent(new ToggleTmdb(!((PrivaViaSettingsUiState) this.$stateHolder.getValue()).getShowTmdb()));
                return Unit.INSTANCE;
            case 3:
                this.$ui.onEvent(new ToggleTomatoes(!((PrivaViaSettingsUiState) this.$stateHolder.getValue()).getShowTomatoes()));
                return Unit.INSTANCE;
            case 4:
                this.$ui.onEvent(new ToggleTrakt(!((PrivaViaSettingsUiState) this.$stateHolder.getValue()).getShowTrakt()));
                return Unit.INSTANCE;
            case 5:
                this.$ui.onEvent(new ToggleLetterboxd(!((PrivaViaSettingsUiState) this.$stateHolder.getValue()).getShowLetterboxd()));
                return Unit.INSTANCE;
            case 6:
                this.$ui.onEvent(new ToggleMal(!((PrivaViaSettingsUiState) this.$stateHolder.getValue()).getShowMal()));
                return Unit.INSTANCE;
            case 7:
                this.$ui.onEvent(new ToggleAudience(!((PrivaViaSettingsUiState) this.$stateHolder.getValue()).getShowAudience()));
                return Unit.INSTANCE;
            // Reached by kind 8 and also by any negative or larger kind.
            default:
                this.$ui.onEvent(new ToggleMetacritic(!((PrivaViaSettingsUiState) this.$stateHolder.getValue()).getShowMetacritic()));
                return Unit.INSTANCE;
        }
    }
}
