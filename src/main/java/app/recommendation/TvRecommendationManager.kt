package app.recommendation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The TV launcher's recommendations, which playback updates.
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class TvRecommendationManager @Inject constructor()
