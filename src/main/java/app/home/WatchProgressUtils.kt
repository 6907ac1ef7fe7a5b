package app.home

import app.util.DateParser
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.WatchProgress
import java.time.Instant

/** Helpers of the continue-watching entries built from watch progress. */
object WatchProgressUtils {
    /** [contentType] trimmed and in lower case, so "Series" and "series " are one type. */
    fun normalize(contentType: String): String = contentType.trim().lowercase()

    /**
     * Whether an episode released at [released] has aired by now; with no readable release date
     * the stored [hasAired] stands.
     */
    fun resolveHasAired(released: String?, hasAired: Boolean): Boolean {
        val releasedAt = DateParser.parseInstant(released) ?: return hasAired
        return !releasedAt.isAfter(Instant.now())
    }

    /** Worked out from its name: the entry's place in its series, its episode number; 0 for an entry without one (a movie). */
    fun progressIndex(progress: WatchProgress): Int = progress.episode ?: 0

    /**
     * Worked out from its callers (app.home.RowMergeLambda, EnrichHomeItemsTask, which re-sort when an entry's
     * timestamp changed): the entries newest first by the timestamp each kind is ordered by (an in-progress entry's
     * last watch, a next-up entry's sort timestamp). [mode] names no order of its own (the sort-mode enum has no
     * entries), so every mode gives this order.
     */
    @Suppress("UNUSED_PARAMETER")
    fun sortItems(items: List<ContentItem>, mode: ContinueWatchingSortMode): List<ContentItem> =
        items.sortedByDescending { item ->
            when (item) {
                is InProgressItem -> item.progress.lastWatched
                is NextUp -> item.info.sortTimestamp
            }
        }
}
