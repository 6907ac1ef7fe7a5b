package app.catalog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps an episode between the addon's numbering and the tracker's.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class TraktEpisodeMappingService @Inject constructor()
