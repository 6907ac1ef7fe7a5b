package app.tracking

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends playback to the trackers (the player's trackingScrobbleCoordinator).
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class PlaybackDispatcher @Inject constructor()
