/*
 * Groups suspend helpers that load detail and player data through the services and view models
 * passed in. The collection and short label are fetched concurrently and returned as a pair.
 * Collection rows are filtered, run through a catalog pattern and published to
 * DetailViewModel.uiState. Episode history is fetched under a timeout and pushed into
 * PlayerViewModel. Trakt series mappings are prefetched best-effort under a caller-owned
 * semaphore, and Trakt user list pages are fetched. The class keeps no fields, so its methods
 * share no state and need no call order.
 */
package app.tmdb

import android.util.Log
import app.catalog.TraktEpisodeMappingService
import app.domain.PatternResolver
import app.media.util.MediaUtils
import app.player.PlayerViewModel
import release.ReleaseDates
import home.HomeScreen
import app.ui.detail.DetailViewModel
import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.domain.model.TmdbSettings
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class MetaCollectionLoader {

    /**
     * coroutineScope ties both async lookups together: if either throws, the other is cancelled
     * and the exception propagates instead of a partial pair being returned.
     */
    suspend fun fetchCollectionAndLabel(
        metadata: TmdbMetadataService,
        movieId: Int,
        language: String
    ): Pair<TmdbMetadataService.TmdbCollection?, String?> =
        coroutineScope {
            val collectionDeferred = async { fetchCollectionPart(metadata, movieId, language) }
            val labelDeferred = async { fetchLabelPart(metadata, movieId, language) }
            collectionDeferred.await() to labelDeferred.await()
        }

    suspend fun loadCollection(
        settings: TmdbSettings,
        viewModel: DetailViewModel,
        collectionId: Int,
        fallbackName: String
    ) {
        val state = viewModel.uiState
        val layoutPreferenceDataStore = viewModel.layoutPreferenceDataStore
        // With TMDB or collections switched off, the previously shown collection is cleared rather
        // than left stale, and no network call is made.
        if (!settings.enabled || !settings.useCollections) {
            state.update {
                it.copy(collectionItems = emptyList(), collectionName = null)
            }
            return
        }

        // A thrown fetch error degrades to a result with a null name and no movies, so state is
        // still published below and the name falls back to fallbackName.
        val collectionData = runCatching {
            val tmdbService = viewModel.tmdbMetadataService
            val language = settings.language
            withContext(tmdbService.tmdbDispatcher) {
                tmdbService.fetchCollectionDetails(collectionId, language)
            }
        }.getOrElse { e ->
            Log.w("MetaDetailsViewModel", "Failed to load collection $collectionId: ${e.message}")
            TmdbCollectionResult(null, null, emptyList())
        }

        // first() reads only the current preference value, so later preference changes do not
        // re-run this load.
        val catalogName = layoutPreferenceDataStore.filterPattern.first()

        val seenMode = layoutPreferenceDataStore.filterPatternScreens.first()

        // A single today value is captured, so every movie is judged against the same date.
        val movies = if (viewModel.hideUnreleased) {
            val today = LocalDate.now()
            collectionData.movies.filterNot { ReleaseDates.isUnreleased(it, today) }
        } else {
            collectionData.movies
        }

        // Apply catalog pattern to movies
        val row = PatternResolver.resolve(catalogName, HomeScreen.DETAILS, seenMode)
        // The pattern is resolved for the DETAILS screen from the catalog preference and seen
        // mode, then applied to the already filtered movies.
        val processedMovies = MediaUtils.applyPatternToPreviews(row, movies)

        state.update {
            val collectionName = collectionData.name
            it.copy(
                collectionItems = processedMovies,
                collectionName = collectionName ?: fallbackName
            )
        }
    }

    suspend fun loadEpisodeHistory(
        playerViewModel: PlayerViewModel,
        metaId: String,
        limit: Int,
        metaType: String,
        season: Int?,
        episode: Int?
    ) {
        // Caps the fetch at 15 seconds; on timeout the result is null and history is set to an
        // empty list below.
        val historyEpisodes = withTimeoutOrNull(15000L) {
            playerViewModel.fetchEpisodeHistory(metaId, limit, metaType, season, episode)
        }

        playerViewModel.setEpisodeHistory(historyEpisodes ?: emptyList())
    }

    suspend fun fetchSeriesMapping(tmdbToTraktSemaphore: Semaphore, tmdbToTraktMappingService: TraktEpisodeMappingService, metaId: String) {
        try {
            // The permit bounds concurrent mapping requests among callers sharing this semaphore;
            // the returned mappings are discarded.
            tmdbToTraktSemaphore.withPermit {
                tmdbToTraktMappingService.getMappings(metaId, "series")
            }
        } catch (e: Exception) {
            // Prefetching mappings is best-effort; failures are ignored
        }
    }

    /**
     * Blank order preferences become null, so no empty sort values are sent; "me" selects the
     * lists of the token's user.
     */
    suspend fun fetchUserListItems(
        traktApi: TraktApi,
        traktAccessToken: String,
        listId: String,
        itemType: String,
        page: Int,
        orderPreference: String?,
        orderDirectionPreference: String?
    ) = traktApi.getUserListItems(
        traktAccessToken,
        "me",
        listId,
        itemType,
        page = page,
        orderBy = orderPreference?.takeIf { it.isNotBlank() },
        orderDirection = orderDirectionPreference?.takeIf { it.isNotBlank() }
    )

    private suspend fun fetchCollectionPart(
        metadata: TmdbMetadataService,
        movieId: Int,
        language: String
    ): TmdbMetadataService.TmdbCollection? =
        metadata.fetchCollection(movieId, language)

    private suspend fun fetchLabelPart(
        metadata: TmdbMetadataService,
        movieId: Int,
        language: String
    ): String? =
        metadata.fetchShortLabel(movieId, language)
}
