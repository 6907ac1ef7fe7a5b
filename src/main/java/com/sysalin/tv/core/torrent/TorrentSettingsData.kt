package com.sysalin.tv.core.torrent

/** The torrent engine's settings as the settings screens show them: peer-to-peer on or off, and whether stats are hidden. */
data class TorrentSettingsData(
    val p2pEnabled: Boolean = false,
    val hideTorrentStats: Boolean = false,
)
