package app.catalog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Subtitles from the subtitle addons for what plays.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class SubtitleRepository @Inject constructor()
