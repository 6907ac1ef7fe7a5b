package com.sysalin.tv.core.torrent

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Singleton

/**
 * The torrent engine's settings for playback.
 * The player session (app.player.StreamPlayerViewModel) is handed it; the settings switch peer-to-peer
 * off through it, and the playback page's torrent section (app.ui.settings.TorrentSettingsGroupContent) shows and
 * sets them. No store is named for them, so they are kept in memory.
 */
@Singleton
class TorrentSettings @Inject constructor() {
    private val state = MutableStateFlow(TorrentSettingsData())
    val settings: StateFlow<TorrentSettingsData> get() = state

    fun setP2pEnabled(enabled: Boolean) {
        state.update { it.copy(p2pEnabled = enabled) }
    }

    fun setHideTorrentStats(hidden: Boolean) {
        state.update { it.copy(hideTorrentStats = hidden) }
    }
}
