package app.catalog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Intro and recap segments of an episode, for the player's skip button.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class SkipIntroRepository @Inject constructor()
