package com.sysalin.tv.core.torrent

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Singleton

/**
 * The torrent engine's settings for playback.
 * The player session (app.player.StreamPlayerViewModel) is handed it; the settings switch peer-to-peer
 * off through it. No store is named for them, so they are kept in memory.
 */
@Singleton
class TorrentSettings @Inject constructor() {
    private val settings = MutableStateFlow(TorrentSettingsData())

    fun setP2pEnabled(enabled: Boolean) {
        settings.update { it.copy(p2pEnabled = enabled) }
    }
}
