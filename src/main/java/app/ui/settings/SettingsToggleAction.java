/*
 * Turns a call into a toggle event for a TmdbSettingsViewModel. invoke reads the current
 * TmdbSettingsState from the captured State, negates the one flag chosen by caseId, wraps the
 * result in the matching event object and passes it to the view model's onEvent. Because the flag
 * is read at call time, each call asks for the opposite of whatever the state holds at that
 * moment.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsToggleAction implements Function0 {
    public final int caseId;
    public final TmdbSettingsViewModel $handler;
    /**
     * Must hold a TmdbSettingsState: every case casts its value, so any other type throws
     * ClassCastException and a null value throws NullPointerException.
     */
    public final androidx.compose.runtime.State $settingsState;

    /**
     * caseId picks the flag: 0 release dates, 1 networks, 2 basic info, 3 details, 4 artwork, 5
     * episode resolver, 6 trailers, 7 continue-watching enrichment, 8 productions, 9
     * more-like-this, 10 the overall enabled flag, 11 credits, and anything else episodes.
     */
    public SettingsToggleAction(TmdbSettingsViewModel viewModel, androidx.compose.runtime.State settingsState, int i) {
        this.caseId = i;
        this.$handler = viewModel;
        this.$settingsState = settingsState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // Example: with releaseDatesEnabled true this sends ToggleReleaseDates(false).
                // Nothing here writes to the state; only the event is sent.
                ToggleReleaseDates action = new ToggleReleaseDates(!((TmdbSettingsState) this.$settingsState.getValue()).releaseDatesEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 1: {
                ToggleNetworks action = new ToggleNetworks(!((TmdbSettingsState) this.$settingsState.getValue()).networksEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 2: {
                ToggleBasicInfo action = new ToggleBasicInfo(!((TmdbSettingsState) this.$settingsState.getValue()).basicInfoEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 3: {
                ToggleDetails action = new ToggleDetails(!((TmdbSettingsState) this.$settingsState.getValue()).detailsEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 4: {
                ToggleArtwork action = new ToggleArtwork(!((TmdbSettingsState) this.$settingsState.getValue()).artworkEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 5: {
                // Case 5 sends an EpisodeResolver object, built the same way as the Toggle events.
                EpisodeResolver action = new EpisodeResolver(!((TmdbSettingsState) this.$settingsState.getValue()).episodeResolverEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 6: {
                // ToggleTrailers is the CardAction subclass defined in this package.
                ToggleTrailers action = new ToggleTrailers(!((TmdbSettingsState) this.$settingsState.getValue()).trailersEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 7: {
                ToggleEnrichContinueWatching action = new ToggleEnrichContinueWatching(!((TmdbSettingsState) this.$settingsState.getValue()).enrichContinueWatching);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 8: {
                ToggleProductions action = new ToggleProductions(!((TmdbSettingsState) this.$settingsState.getValue()).productionsEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 9: {
                ToggleMoreLikeThis action = new ToggleMoreLikeThis(!((TmdbSettingsState) this.$settingsState.getValue()).moreLikeThisEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 10: {
                ToggleEnabled action = new ToggleEnabled(!((TmdbSettingsState) this.$settingsState.getValue()).enabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            case 11: {
                ToggleCredits action = new ToggleCredits(!((TmdbSettingsState) this.$settingsState.getValue()).creditsEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
            default: {
                // The default branch covers caseId 12 and any value not listed above.
                ToggleEpisodes action = new ToggleEpisodes(!((TmdbSettingsState) this.$settingsState.getValue()).episodesEnabled);
                this.$handler.onEvent(action);
                return Unit.INSTANCE;
            }
        }
    }
}
