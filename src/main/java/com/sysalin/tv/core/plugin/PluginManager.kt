package com.sysalin.tv.core.plugin

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The plugin sources for playback. Its Hilt factory names seven sources (settings store, plugin runtime, plugin sync, auth, and the external repo parser, loader and runner); none of their members is called yet, so it takes none of them.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class PluginManager @Inject constructor()
