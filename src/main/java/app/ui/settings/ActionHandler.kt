package app.ui.settings

import com.sysalin.tv.core.torrent.TorrentSettings
import com.sysalin.tv.core.torrent.TorrentSettingsData
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.LayoutMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The autoplay rows' actions (LaunchCallback). No store is named for them, so the settings they
 * change are held here: each action sets [settings] to the value it was given with one field
 * flipped or chosen. The torrent settings group's two switches (peer-to-peer, hide torrent stats) go to
 * [torrent], the torrent engine's settings.
 */
class ActionHandler(private val torrent: TorrentSettings) {
    private val state = MutableStateFlow(AutoplaySettings())
    val settings: StateFlow<AutoplaySettings> get() = state
    val torrentSettings: StateFlow<TorrentSettingsData> get() = torrent.settings

    fun setP2pEnabled(enabled: Boolean) = torrent.setP2pEnabled(enabled)

    fun setHideTorrentStats(hidden: Boolean) = torrent.setHideTorrentStats(hidden)

    suspend fun toggleAutoplay(current: AutoplaySettings) {
        state.value = current.copy(autoplayEnabled = !current.autoplayEnabled)
    }

    suspend fun setLayoutMode(mode: LayoutMode) {
        state.value = state.value.copy(layoutMode = mode)
    }

    suspend fun toggleAutoPlayNext(current: AutoplaySettings) {
        state.value = current.copy(autoNextEnabled = !current.autoNextEnabled)
    }

    /** Switches between picking the source by hand and taking the first stream. */
    suspend fun toggleAutoSelectSource(current: AutoplaySettings) {
        val next = if (current.streamSelectionMode == AutoplayStreamSelectionMode.MANUAL)
            AutoplayStreamSelectionMode.FIRST_STREAM else AutoplayStreamSelectionMode.MANUAL
        state.value = current.copy(streamSelectionMode = next)
    }
}
