package app.cloud

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Playback sessions of cloud library items.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class CloudPlaybackSessionStore @Inject constructor()
