package app.catalog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The title's parental guide for the player.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class ParentalGuideRepository @Inject constructor()
