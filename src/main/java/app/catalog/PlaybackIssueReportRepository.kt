package app.catalog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Playback issue reports the player sends.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class PlaybackIssueReportRepository @Inject constructor()
