package app.catalog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps an episode between the addon's numbering and the tracker's.
 * The player session (app.player.StreamPlayerViewModel) is handed it; app.tmdb.MetaCollectionLoader prefetches a
 * series' mappings (getMappings). No request for the tracker's numbering is in the code, so the look-up fails.
 */
@Singleton
class TraktEpisodeMappingService @Inject constructor() {
    suspend fun getMappings(id: String, type: String): Map<Pair<Int, Int>, Pair<Int, Int>> =
        throw UnsupportedOperationException("No Trakt episode mapping look-up is in the code ($type $id)")
}
