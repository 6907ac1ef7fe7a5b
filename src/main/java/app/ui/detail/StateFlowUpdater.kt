package app.ui.detail

import kotlinx.coroutines.flow.update

class StateFlowUpdater(
    val kind: Int,
    var enabled: Boolean,
    val owner: DetailViewModel,
) {
    /**
     * kind picks which uiState flag follows enabled. Kind 1 writes isTrailerAutoplayEnabled on the
     * owner instead of uiState.
     */
    fun execute() {
        when (kind) {
            // Returning the same state when nothing differs skips the copy, and MutableStateFlow
            // emits nothing for an equal value.
            0 -> owner.uiState.update { state ->
            if (state.trailerSoundEnabled != enabled) {
                state.copy(trailerSoundEnabled = enabled)
            } else {
                state
            }
            }
            1 -> owner.isTrailerAutoplayEnabled = enabled
            2 -> owner.uiState.update { state ->
            if (state.showTrailer != enabled) {
                state.copy(showTrailer = enabled)
            } else {
                state
            }
            }
            3 -> owner.uiState.update { state ->
            if (state.showCast != enabled) {
                state.copy(showCast = enabled)
            } else {
                state
            }
            }
            4 -> owner.uiState.update { state ->
            if (state.blurBackdrop != enabled) {
                state.copy(blurBackdrop = enabled)
            } else {
                state
            }
            }
            else -> owner.uiState.update { state ->
            if (state.hideSpoilers != enabled) {
                state.copy(hideSpoilers = enabled)
            } else {
                state
            }
            }
        }
    }
}
