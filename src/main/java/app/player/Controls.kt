package app.player

import androidx.compose.runtime.Composable
import app.home.ToggleButton

/** A control's [label] beside a switch showing [checked] (ToggleAction kind 1): the same row as kind 0's [ToggleButton]. */
@Composable
fun ToggleControl(label: Int, checked: Boolean) {
    ToggleButton(label, checked)
}

/**
 * The playback controls app.ui.detail.SubtitlesContent kind 3 restarts (written from that call): a playback callback
 * holder, a count, a list state, an action, the embedding decisions and their two callbacks and a flag. No line shows
 * what they draw, so it shows nothing; all is handed in only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun showControls(
    holder: com.sysalin.tv.data.local.PlaybackCallbackHolder,
    count: Int,
    listState: androidx.compose.foundation.lazy.LazyListState,
    onAction: () -> Unit,
    decisions: Map<*, *>,
    onDecisionResolved: (Any?) -> Unit,
    onSubtitleResolved: (Any?) -> Unit,
    enabled: Boolean,
) {
}
