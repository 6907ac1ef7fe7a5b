package app.player

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Text
import app.home.ToggleButton

/** A control's [label] beside a switch showing [checked] (ToggleAction kind 1): the same row as kind 0's [ToggleButton]. */
@Composable
fun ToggleControl(label: Int, checked: Boolean) {
    ToggleButton(label, checked)
}

/**
 * A language choice (app.ui.ActionLambda kind 5), written from its call: the option's code on a line that
 * [focusRequester] reaches; a click calls [onClick]. No line shows how [selected] is drawn or when [onSecond] and
 * [onThird] run.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LanguageSelector(option: LanguageOption, selected: Boolean, onClick: () -> Unit, focusRequester: FocusRequester, onSecond: () -> Unit, onThird: () -> Unit) {
    Text(option.code, Modifier.focusRequester(focusRequester).clickable(onClick = onClick))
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
