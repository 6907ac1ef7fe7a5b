package com.sysalin.tv.core.torrent

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The torrent engine's settings for playback.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class TorrentSettings @Inject constructor()
