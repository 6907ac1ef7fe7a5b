package app.badges

import javax.inject.Inject
import javax.inject.Singleton

/**
 * How stream badges are shown in the player's source lists.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class StreamBadgePresentation @Inject constructor()
