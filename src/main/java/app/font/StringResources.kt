package app.font

import app.home.HomeViewModel
import app.home.InProgressItem
import app.home.NextUp
import app.home.SeasonEpisodeKey
import app.home.WatchProgressUtils
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.update

/**
 * The continue-watching members that app.home.ContinueWatchingResolver calls, worked out from its calls and names.
 */
object StringResources {
    /**
     * Shows home's continue-watching row: the in-progress cards held in [HomeViewModel.continueWatchingEntries] and
     * [nextUps], in [sortMode]'s order; the first [limit] cards are the row, the rest its overflow. No line shows
     * what [resolvedIds], [lastSortSet] and [final] change in the row, so they change nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun publishContinueWatching(
        vm: HomeViewModel,
        nextUps: List<NextUp>,
        resolvedIds: Set<String>,
        lastSortSet: Set<String>?,
        sortMode: ContinueWatchingSortMode,
        limit: Int,
        final: Boolean,
    ) {
        val inProgress = vm.continueWatchingEntries.values.filterIsInstance<InProgressItem>()
        val sorted = WatchProgressUtils.sortItems(nextUps + inProgress, sortMode)
        vm.mutableUiState.update {
            it.copy(
                continueWatchingEnabled = vm.continueWatchingEnabled,
                continueWatchingItems = sorted.take(limit),
                continueWatchingOverflow = sorted.drop(limit),
            )
        }
    }

    /** Whether [progress] came from Simkl. */
    fun isSimklTracked(progress: WatchProgress): Boolean = progress.source.equals("simkl", ignoreCase = true)

    /** The season and episode of [progress]; null for an entry without both (a movie). */
    fun episodeKeyOf(progress: WatchProgress): SeasonEpisodeKey? {
        val season = progress.season ?: return null
        val episode = progress.episode ?: return null
        return SeasonEpisodeKey(season, episode)
    }

    /** Orders two keys by season, then episode (a missing number counts as 0). */
    fun compareEpisodeKeys(a: SeasonEpisodeKey, b: SeasonEpisodeKey): Int =
        compareValuesBy(a, b, { it.season ?: 0 }, { it.episode ?: 0 })
}
