package app.catalog

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the repository's loads. The list and set loads fall back to an
 * empty collection when they fail.
 */
class SafeFetchLambda(
    private val repository: PlaybackRequest,
    private val forceRefresh: Boolean,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        // No fallback here, so a failed refresh propagates to the caller.
        0 -> repository.refresh(forceRefresh)
        1 -> try {
            // A stale cache forces a refresh even when forceRefresh is false; a failed load gives
            // an empty list.
            repository.fetchTraktResults(forceRefresh || repository.traktResultsStale)
        } catch (e: Exception) {
            emptyList<Any?>()
        }
        else -> try {
            repository.getTraktWatchedMovieIds(forceRefresh || repository.watchedMovieIdsStale)
        } catch (e: Exception) {
            emptySet<Any?>()
        }
    }
}
