/*
 * Builds the home screen's rows and a short mixed list of preview items from loaded catalog rows.
 * Rows named in rowIds are looked up, optionally rating-filtered and retitled, then dated when
 * useDates is set. legacyOrder selects extra rows whose items interleaveRows samples with two
 * selectors, falling back to hero candidates from the visible rows. Outside the modern layout,
 * rows longer than 24 items are trimmed, and trimmed copies are cached in the owner's
 * pendingRequests under stateLock. The result carries the trimmed rows, the mixed items, an empty
 * keyword list and the untrimmed rows.
 */
package app.home

import com.sysalin.tv.data.local.ContentRatingFilter
import com.sysalin.tv.data.local.SortKeySelector
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.legacyKey
import dates.datedRow
import java.time.LocalDate
import sorting.RowItemComparator

class HomeCatalogLoader(
    val rowIds: List<String>,
    val useDates: Boolean,
    val legacyOrder: List<String>,
    val owner: HomeViewModel,
    val rowsByKey: Map<String, CatalogRow>,
    val filterWatched: Boolean,
    val titleOverrides: Map<String, String>,
    val searchQuery: String,
    val layout: HomeLayout,
) {

    private fun withDates(list: List<CatalogRow>): List<CatalogRow> {
        if (!useDates) return list
        val today = LocalDate.now()
        return list.map { datedRow(it, today) }
    }

    private fun visibleRow(key: String): CatalogRow? {
        var row = rowsByKey[key] ?: return null
        // Except for rich-recs keys, only items ContentRatingFilter allows for searchQuery are
        // kept, and a row left with no items is hidden entirely.
        if (filterWatched && !isRichRecsKey(key)) {
            val filtered = row.items.filter {
                ContentRatingFilter.isAllowedForLevel(it, searchQuery)
            }
            row = row.copy(items = filtered)
            if (row.items.isEmpty()) return null
        }
        val title = titleOverrides[key]
        return if (title != null && title.isNotBlank()) {
            row.copy(title = title)
        } else {
            row
        }
    }

    operator fun invoke(): FilterOption {
        // Visible rows keep rowIds order, and unknown or fully filtered keys are dropped.
        val ids = rowIds.mapNotNull { visibleRow(it) }
        val used = withDates(ids)
        val remaining = ArrayList(used)

        val remainingSet = remaining
        val currentKeys = legacyOrder.toSet()
        val activeKeys = rowIds.toSet()
        val extra: List<CatalogRow> =
            if (currentKeys.isNotEmpty()) {
                val filtered = remainingSet.filter { legacyKey(it) in currentKeys }
                val others = currentKeys.filter { it !in activeKeys }.mapNotNull { rowsByKey[it] }
                filtered + withDates(others)
            } else {
                emptyList()
            }

        val order = owner.addonOrder
        val movies =
            interleaveRows(extra, SortKeySelector(18), order)
        val movieFilter =
            interleaveRows(extra, SortKeySelector(19), order)

        // The fallback to rows outside rowIds feeds only the hero-candidate list, never the
        // returned rows.
        val nonEmpty = remaining.ifEmpty {
            val fallback = rowsByKey.keys.filter { it !in activeKeys }
            withDates(fallback.mapNotNull { rowsByKey[it] })
        }
        val heuristic = nonEmpty.filter { row ->
            row.items.any { HomeRefreshUtils.isHeroCandidate(it) }
        }
        val rest =
            interleaveRows(heuristic, SortKeySelector(20), order)
        // The first selector's items win; otherwise the second selector's; a non-empty legacyOrder
        // then forces an empty list before the hero-candidate list is considered.
        val finalList: List<MetaPreview> = movies.ifEmpty {
            when {
                movieFilter.isNotEmpty() -> movieFilter
                currentKeys.isNotEmpty() -> emptyList<MetaPreview>()
                rest.isNotEmpty() -> rest
                else -> emptyList<MetaPreview>()
            }
        }

        // Outside the modern layout, long rows are trimmed to 24 items; the trimmed copy is cached per row key.
        val newRemaining = ArrayList<CatalogRow>(remaining.size)
        for (row in remaining) {
            val newRow = if (row.items.size > 24 && layout != HomeLayout.MODERN) {
                val key = legacyKey(row)
                val cached = synchronized(owner.stateLock) { owner.pendingRequests[key] }
                // The cache hit needs the identical row instance, so any newly built row is
                // trimmed and cached again.
                if (cached != null && cached.originalRow === row) {
                    cached.trimmedRow
                } else {
                    val requestedRow =
                        row.copy(
                            items = row.items.take(24),
                            hasMore = true,
                        )
                    synchronized(owner.stateLock) {
                        owner.pendingRequests[key] = RatingsKey(row, requestedRow)
                    }
                    requestedRow
                }
            } else {
                // A row that needs no trimming drops any cached trimmed copy for its key.
                val key = legacyKey(row)
                synchronized(owner.stateLock) {
                    owner.pendingRequests.remove(key)
                }
                row
            }
            newRemaining.add(newRow)
        }

        return FilterOption(
            rows = newRemaining,
            genreOrganizedItems = finalList,
            keywordOrganizedItems = emptyList(),
            normalizedRows = remaining,
        )
    }

    companion object {
        fun interleaveRows(
            rows: List<CatalogRow>,
            select: Function1<MetaPreview, Boolean>,
            order: List<String>,
        ): ArrayList<MetaPreview> {
            // Seven slots are split across rows with the remainder given to the first rows: for 3
            // rows, extra 2 and padding 1 give limits 3, 2 and 2. Coercing the size to 1 avoids
            // dividing by zero, and with no rows the loop never runs.
            val size = rows.size.coerceAtLeast(1)
            var extra = 7 / size
            var padding = 7 % size
            val seen = LinkedHashSet<String>()
            val ret = ArrayList<MetaPreview>()

            rows.forEachIndexed { index, row ->
                val limit = extra + if (index < padding) 1 else 0
                // Items whose ids appear in order come first, in order's sequence, and the
                // remaining items follow, sorted by the row comparator.
                val addon = order.filter { id -> row.items.any { it.id == id } }
                val converted = row.items.filter(select)
                val map = LinkedHashMap<String, MetaPreview>()
                // Items sharing an id collapse into one map entry that holds the last such item.
                for (item in converted) { map[item.id] = item }
                val ordered = addon.mapNotNull { map[it] }
                val remaining = map.values.filter { it.id !in addon }
                val score = RowItemComparator(row, 12)
                val match = RowItemComparator(score, 13)
                val movie = remaining.sortedWith(match)
                val item =
                    (ordered + movie).asSequence().filter { seen.add(it.id) }.take(limit).toList()
                ret.addAll(item.take(limit))
            }
            return ret
        }
    }
}
