@file:JvmName("SubtitleCueRow")

package app.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

/**
 * The subtitle cue row that app.player.PlayerSpeedSheet (kind 1) restarts: the cue, its size, the
 * focus requester and the click callback. Worked out from that caller; as no file draws the row,
 * it shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun show(cue: SubtitleCue, size: Float, focusRequester: FocusRequester, onClick: () -> Unit) {
}
