package app.trailer

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Trailers of a title for the player's post-play screen.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class TrailerService @Inject constructor()
