package actions

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Simkl sign-in, for the player's related titles.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class SimklAuthRepository @Inject constructor()
