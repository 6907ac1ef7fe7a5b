package app.tmdb

import com.sysalin.tv.core.server.TmdbSourceMetadataInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * TMDB look-ups the player uses beside TmdbMetadataService.
 * The player session (app.player.StreamPlayerViewModel) is handed it; the player calls none of its
 * members yet.
 *
 * The source-metadata look-ups were worked out from their caller (AddonInstallViewModel.fetchMetadataInfo,
 * which keeps a source's release-date bounds and answers null when a look-up fails). No request for a
 * TMDB entity's release-date bounds is in the code, so each of them fails.
 */
@Singleton
class TmdbService @Inject constructor() {
    suspend fun getListMetadata(tmdbId: Int): TmdbSourceMetadataInfo = noLookup("list", tmdbId)

    suspend fun getCollectionMetadata(tmdbId: Int): TmdbSourceMetadataInfo = noLookup("collection", tmdbId)

    suspend fun getCompanyMetadata(tmdbId: Int): TmdbSourceMetadataInfo = noLookup("company", tmdbId)

    suspend fun getNetworkMetadata(tmdbId: Int): TmdbSourceMetadataInfo = noLookup("network", tmdbId)

    suspend fun getPersonMetadata(tmdbId: Int): TmdbSourceMetadataInfo = noLookup("person", tmdbId)

    private fun noLookup(kind: String, tmdbId: Int): Nothing =
        throw UnsupportedOperationException("No TMDB $kind metadata look-up is in the code ($tmdbId)")
}
