package com.sysalin.tv.data.local

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Audio delays kept per audio route.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class AudioDelayRouteDataStore @Inject constructor()
