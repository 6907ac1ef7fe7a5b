/*
 * Builds the body of the player's side panel for either the episode list (kind 0) or the source
 * list (any other kind) from one PlayerUiState. invoke picks the matching addon, chip and filter
 * fields of pp by kind. It merges the panel's own loading flag with the chip states into a single
 * loading flag and passes these, with wrapped callbacks, to AnimatedSidePanelEpisodesButton. Focus
 * inside the Box is mirrored into ctrlState, and dismissing also closes both the episode and
 * subtitle panels.
 */
package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import app.ui2.PeerState

/**
 * Content shown inside the animated side panel: episode streams when [kind] is 0,
 * sources otherwise.
 */
class AnimatedSidePanelContent(
    val ctrlState: MutableState<Boolean>,
    val pp: PlayerUiState,
    val ctrlOnDismiss: () -> Unit,
    val ctrlOnSelect: (String) -> Unit,
    val primaryItems: List<*>,
    val secondaryItems: List<*>,
    val episodePanelState: MutableState<Boolean>,
    val subtitlePanelState: MutableState<Boolean>,
    val focusRequester: FocusRequester,
    val kind: Int, // 0 = Episodes, 1 = Sources
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Remembered without keys, so the same lambda is reused on every recomposition and keeps
        // the ctrlState captured on first composition; ctrlState is true whenever the Box or any
        // descendant holds focus.
        val onFocusChanged = remember { { focusState: FocusState -> ctrlState.value = focusState.hasFocus } }
        Box(modifier = Modifier.onFocusChanged(onFocusChanged)) {
            val availableAddons = if (kind == 0) pp.episodeAvailableAddons else pp.sourceAvailableAddons
            val sourceChips = if (kind == 0) pp.episodeAddonStatuses else pp.sourceChips
            val selectedAddonFilter = if (kind == 0) pp.episodeSelectedAddonFilter else pp.sourceSelectedAddonFilter
            // Loading while the panel's streams load or any chip is still loading.
            val isLoading = (if (kind == 0) pp.isLoadingEpisodeStreams else pp.isLoadingSourceStreams) ||
                sourceChips.any { it.state == PeerState.LOADING }
            // Keyed only on ctrlOnDismiss; the caller's dismiss runs first, then both panel flags
            // are cleared, so neither panel stays open after a dismiss.
            val onDismiss = remember(ctrlOnDismiss) {
                {
                    ctrlOnDismiss()
                    episodePanelState.value = false
                    subtitlePanelState.value = false
                }
            }
            val onSelect = remember(ctrlOnSelect) { { value: String -> ctrlOnSelect(value) } }
            // Lets the panel content hand focus back to whatever focusRequester is attached to.
            val onRequestFocus = remember { { focusRequester.requestFocus() } }
            // The last argument tags the panel, e.g. kind 1 gives "SourcesSidePanel".
            AnimatedSidePanelEpisodesButton(
                availableAddons,
                sourceChips,
                selectedAddonFilter,
                isLoading,
                onDismiss,
                onSelect,
                primaryItems,
                secondaryItems,
                onRequestFocus,
                if (kind == 0) "EpisodeSidePanel" else "SourcesSidePanel",
            )
        }
    }
}
