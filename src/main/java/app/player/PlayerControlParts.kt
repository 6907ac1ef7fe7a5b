/*
 * Draws parts of the player's control bar: round buttons that change colour with focus, and a
 * label with the stream's name. Each button reports a gained focus through onUserInteraction and
 * every key event through onKeyInteraction. PlayerOverlayHost draws nothing.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter

/**
 * One button of the player's control bar (PlayerControlsContent): [iconPainter]'s image once it has loaded, else
 * [icon]; focus and keys on it count as the user's interaction.
 */
@Composable
fun ControlButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    controlsFocusRequester: FocusRequester,
    onUserInteraction: () -> Unit,
    onKeyInteraction: () -> Unit,
    iconPainter: AsyncImagePainter? = null,
    focusRequester: FocusRequester? = null,
) {
    // Starts false and follows onFocusChanged; it picks both the background and the icon tint.
    var focused by remember { mutableStateOf(false) }
    // True only when a painter was passed and its state has reached Success, so a loading, failed
    // or absent painter leaves the vector icon shown.
    val loaded = iconPainter?.state?.collectAsState()?.value is AsyncImagePainter.State.Success
    // The focus requester is attached only when one is passed. The key handler returns false, so
    // after onKeyInteraction runs, keys still reach clickable.
    Box(
        Modifier.size(48.dp).clip(CircleShape)
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.15f))
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { focused = it.isFocused; if (it.isFocused) onUserInteraction() }
            .onKeyEvent { onKeyInteraction(); false }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Black on the focused white circle, white on the dim one (white at 15% alpha), so the
        // icon stays readable in both states.
        val tint = if (focused) Color.Black else Color.White
        if (loaded && iconPainter != null) Icon(iconPainter, contentDescription, tint = tint) else Icon(icon, contentDescription, tint = tint)
    }
}

/** The stream's name beside the control bar while the player loads ([visible]). */
@Composable
fun SourceInfoPanel(
    streamName: String?,
    visible: Boolean,
    onDismiss: () -> Unit,
    controlsFocusRequester: FocusRequester,
    onUserInteraction: () -> Unit,
    onKeyInteraction: () -> Unit,
    showReportLink: Boolean,
) {
    // Nothing is drawn unless the panel is visible and a stream name is known.
    if (visible && streamName != null) Text(streamName, color = Color.White, modifier = Modifier.padding(horizontal = 8.dp))
}

/** The overlays at the control bar's end; no file names what they show, so none. */
@Composable
fun PlayerOverlayHost(viewModel: StreamPlayerViewModel) {
}
