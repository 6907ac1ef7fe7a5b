package app.tmdb

import javax.inject.Inject
import javax.inject.Singleton

/**
 * TMDB look-ups the player uses beside TmdbMetadataService.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class TmdbService @Inject constructor()
