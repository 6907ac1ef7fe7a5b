package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

/**
 * Focus callback of the post-play trailer button (PostPlayTrailerOverlay, kind 3): the button's
 * focus is kept in [focusedState].
 */
@Suppress("UNUSED_PARAMETER")
class AnimatedPaddingLambda(
    private val countdownRequester: FocusRequester,
    private val uiState: PlayerControllerState,
    private val focusRequester: FocusRequester,
    private val focusedState: MutableState<Boolean>,
    private val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        focusedState.value = state.isFocused
    }
}
