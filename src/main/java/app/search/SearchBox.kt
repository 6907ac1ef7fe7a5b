package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * A search box app.ui.detail.SubtitlesContent kind 4 restarts (written from that call): its [label] over its
 * [content], taking [requester] and run by [onAction] when clicked while [enabled]; the video id and the error
 * callback are handed in only, as no line shows their use.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun invokeBox(
    videoId: String,
    label: String,
    enabled: Boolean,
    onAction: () -> Unit,
    requester: FocusRequester,
    onSearchError: () -> Unit,
    content: ComposableLambda,
) {
    Column(Modifier.focusRequester(requester).clickable(enabled = enabled, onClick = onAction)) {
        Text(label)
        content.invoke(currentComposer, 0)
    }
}
