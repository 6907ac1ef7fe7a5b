package app.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sysalin.tv.data.local.PlaybackCallbackHolder

/**
 * A playback panel that ComposeActionLambda kind 1 re-invokes: the playback holder, an event callback, a
 * modifier and the enabled flag. No such panel is in the sources yet, so it shows nothing (worked out from
 * that caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlaybackPanel(holder: PlaybackCallbackHolder, onEvent: (Any?) -> Unit, modifier: Modifier, enabled: Boolean) {
}
