package com.sysalin.tv.core.torrent

// What the torrent service is doing, as TorrentService.state publishes it.
sealed class TorrentState {
    object Idle : TorrentState()

    object Connecting : TorrentState()

    // Speeds in bytes per second, sizes in bytes.
    data class Streaming(
        val downloadSpeed: Long,
        val preloadedBytes: Long,
        val seeds: Int,
        val peers: Int
    ) : TorrentState()

    data class Error(val message: String) : TorrentState()
}
