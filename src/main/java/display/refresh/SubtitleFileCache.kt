package display.refresh

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Subtitle files downloaded for the player.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class SubtitleFileCache @Inject constructor()
