package actions

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Titles related to what plays, from Simkl.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class SimklRelatedService @Inject constructor()
