/*
 * Fetches a rating for one watch-progress item's content id and type through the view model's
 * repository, giving null when the call fails; both variant values take the same path.
 */
package app.home

import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class ProgressFetchLambda(
    val viewModel: HomeViewModel,
    val progress: WatchProgress,
    val variant: Int
) : suspend (CoroutineScope) -> Double? {

    override suspend fun invoke(scope: CoroutineScope): Double? {
        when (variant) {
            0 -> return fetchRating()
            else -> return fetchRating()
        }
    }

    // Any failure other than cancellation yields null
    private suspend fun fetchRating(): Double? =
        runCatching {
            // A non-Double result fails the cast inside runCatching and so also yields null.
            viewModel.privaViaRepository.fetchRating(progress.contentId, progress.contentType) as Double?
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}
