/*
 * Draws the post-play trailer button inside an animated visibility scope, after a spacer of fixed
 * width. The label comes from the controller state: a playing text while the trailer plays,
 * otherwise a countdown text when countdownSeconds is set, otherwise a plain trailer text. The
 * button's width follows paddingState. Focus changes go to an AnimatedPaddingLambda built from the
 * requesters, the state and the focused flag.
 */
package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import com.richflix.tv.R

class PostPlayTrailerOverlay(
    private val padding: Float,
    private val uiState: PlayerControllerState,
    private val painter: AsyncImagePainter,
    private val onClick: () -> Unit,
    private val textColor: FocusRequester,
    private val focusedState: MutableState<Boolean>,
    private val onCountdownChanged: FocusRequester,
    private val onFocus: FocusRequester,
    private val paddingState: State<Dp>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Row {
            // padding is a plain Float and is converted to dp here.
            Spacer(Modifier.width(padding.dp))
            // A playing trailer takes precedence over any countdown.
            val text = if (uiState.isTrailerPlaying) {
                stringResource(R.string.player_post_play_trailer_playing)
            } else {
                // If countdownSeconds is 5, the countdown string is formatted with 5; if it is
                // null, the plain trailer label is used.
                uiState.countdownSeconds?.let { seconds ->
                    stringResource(R.string.player_post_play_trailer_countdown, seconds)
                } ?: stringResource(R.string.player_post_play_trailer)
            }
            // Reading paddingState.value during composition makes this Row recompose whenever the
            // width state changes.
            val modifier = Modifier.width(paddingState.value).onFocusChanged(
                remember(focusedState, onCountdownChanged, uiState, onFocus) {
                    AnimatedPaddingLambda(onCountdownChanged, uiState, onFocus, focusedState, 3)
                },
            )
            KeyRepeatUtil.PostPlayButton(
                text = text,
                painter = painter,
                width = false,
                onClick = onClick,
                textColor = textColor,
                modifier = modifier,
            )
        }
    }
}
