package app.bellebex

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resolves a stream through the direct resolver for the player.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class DirectBellebexResolver @Inject constructor()
