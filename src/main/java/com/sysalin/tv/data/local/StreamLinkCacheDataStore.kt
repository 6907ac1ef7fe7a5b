package com.sysalin.tv.data.local

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stream links kept for a title, so playing it again skips the stream look-up.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class StreamLinkCacheDataStore @Inject constructor()
