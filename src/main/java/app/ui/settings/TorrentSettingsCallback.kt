package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The peer-to-peer switch of the torrent settings group: the switch's new value goes to [callbacks]. It takes the
 * torrent settings and the group's 21 dialog flags (the twenty-first first, as a dialog action takes its target);
 * no line shows a dialog it opens, so they are kept unread.
 */
@Suppress("UNUSED_PARAMETER")
class TorrentSettingsCallback(
    val callbacks: ActionHandler,
    val torrentSettings: State<*>,
    vararg val states: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = callbacks.setP2pEnabled(value as Boolean)
}
