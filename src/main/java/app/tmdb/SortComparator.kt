/*
 * Orders items for many unrelated sorts chosen by an integer mode, covering media previews, watch
 * progress, library entries, videos, catalog filters, contributors and plain strings. Chained
 * modes call the comparator in delegate first and use their own key only when it returns 0. A sort
 * on several keys is built by nesting instances, so the innermost delegate's key decides first.
 * Lookup modes instead read delegate as a rank map, a list, UI state, a type-priority map or a
 * session store, and compare only the looked-up value. Both delegate and elements are unchecked
 * casts, so pairing a mode with the wrong types throws ClassCastException on the first comparison.
 */
package app.tmdb

import app.catalog.ContributorItem
import app.catalog.CatalogFilter
import app.cloud.CloudPlaybackSessionStore
import app.library.ui.LibraryRanks
import app.library.ui.LibraryUiState
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import java.util.Comparator

/**
 * Comparator whose ordering is picked by [imdbDescriptionMode]. Most variants first ask the
 * comparator held in [delegate] and only break its ties; the others read their order from the
 * data held in [delegate].
 */
class SortComparator(
    val delegate: Any,
    val imdbDescriptionMode: Int
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // Any mode other than 0 through 28 falls to the else branch, so an unexpected number still
        // sorts instead of failing. It then needs a SortComparator delegate and ContributorItem
        // elements.
        return when (imdbDescriptionMode) {
            0 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                val releaseA = (a as MetaPreview).releaseInfo ?: ""
                val releaseB = (b as MetaPreview).releaseInfo ?: ""
                // The operands are swapped, so release strings sort descending: "2021" comes
                // before "2019". A null release becomes the empty string, which sorts after every
                // non-empty value.
                releaseB.compareTo(releaseA)
            }
            1 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                // A missing rating becomes -1, so in this descending order unrated previews fall
                // below any real rating of 0 or more.
                val imdbA = (a as MetaPreview).imdbRating ?: -1f
                val imdbB = (b as MetaPreview).imdbRating ?: -1f
                imdbB.compareTo(imdbA)
            }
            2 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                val seasonA = (a as WatchProgress).season ?: 0
                val seasonB = (b as WatchProgress).season ?: 0
                // Descending on season, so the highest season comes first. A null season counts as
                // 0 and lands with season 0 at the end.
                seasonB.compareTo(seasonA)
            }
            3 -> {
                // The cast is to SortComparator rather than Comparator, so this mode only chains
                // onto another instance of this class, usually a season mode that runs first.
                val baseResult = (delegate as SortComparator).compare(a, b)
                if (baseResult != 0) return baseResult
                val episodeA = (a as WatchProgress).episode ?: 0
                val episodeB = (b as WatchProgress).episode ?: 0
                episodeB.compareTo(episodeA)
            }
            4 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                // Elements here are map entries whose keys are Pairs, so sorting a map's entries
                // compares the first half of each key.
                val keyA = (a as Map.Entry<*, *>).key as Pair<*, *>
                val keyB = (b as Map.Entry<*, *>).key as Pair<*, *>
                // compareValues treats null as smaller than any value, so entries whose key has a
                // null first part sort first.
                compareValues(keyA.first as Comparable<*>?, keyB.first as Comparable<*>?)
            }
            5 -> {
                val baseResult = (delegate as SortComparator).compare(a, b)
                if (baseResult != 0) return baseResult
                val keyA = (a as Map.Entry<*, *>).key as Pair<*, *>
                val keyB = (b as Map.Entry<*, *>).key as Pair<*, *>
                compareValues(keyA.second as Comparable<*>?, keyB.second as Comparable<*>?)
            }
            6 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                val seasonA = (a as WatchProgress).season ?: 0
                val seasonB = (b as WatchProgress).season ?: 0
                seasonB.compareTo(seasonA)
            }
            7 -> {
                val baseResult = (delegate as SortComparator).compare(a, b)
                if (baseResult != 0) return baseResult
                val episodeA = (a as WatchProgress).episode ?: 0
                val episodeB = (b as WatchProgress).episode ?: 0
                episodeB.compareTo(episodeA)
            }
            8 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                val seasonA = (a as WatchProgress).season ?: 0
                val seasonB = (b as WatchProgress).season ?: 0
                // Unlike modes 2 and 6, this one is ascending: season 1 sorts before season 3, and
                // a null season counts as 0 and comes first.
                seasonA.compareTo(seasonB)
            }
            9 -> {
                val baseResult = (delegate as SortComparator).compare(a, b)
                if (baseResult != 0) return baseResult
                val episodeA = (a as WatchProgress).episode ?: 0
                val episodeB = (b as WatchProgress).episode ?: 0
                episodeA.compareTo(episodeB)
            }
            10 -> {
                val ranks = (delegate as LibraryRanks).ranks
                val entryA = a as LibraryEntry
                // The lookup key joins type and id with a colon; type "series" and id "abc" look
                // up "series:abc". Entries absent from ranks get Int.MAX_VALUE and sort after all
                // ranked ones.
                val rankA = ranks["${entryA.type}:${entryA.id}"] ?: Int.MAX_VALUE
                val entryB = b as LibraryEntry
                val rankB = ranks["${entryB.type}:${entryB.id}"] ?: Int.MAX_VALUE
                rankA.compareTo(rankB)
            }
            11 -> {
                val baseResult = (delegate as SortComparator).compare(a, b)
                if (baseResult != 0) return baseResult
                compareValues((a as LibraryEntry).id, (b as LibraryEntry).id)
            }
            12 -> {
                // Entries missing from the list sort after all listed ones
                val order = delegate as List<*>
                // indexOf does a linear scan on every comparison, so a long order list makes the
                // sort cost grow with its length.
                val indexA = order.indexOf(a as String?)
                val safeA = if (indexA < 0) order.size else indexA
                val indexB = order.indexOf(b as String?)
                val safeB = if (indexB < 0) order.size else indexB
                safeA.compareTo(safeB)
            }
            13 -> {
                val state = delegate as LibraryUiState
                val entryA = a as LibraryEntry
                // The rank for the selected list wins. If it is missing, the entry's own rank is
                // used, and if both are null the entry sinks to the end as Int.MAX_VALUE.
                val rankA = entryA.listRanks[state.selectedListKey]
                    ?: entryA.traktRank
                    ?: Int.MAX_VALUE
                val entryB = b as LibraryEntry
                val rankB = entryB.listRanks[state.selectedListKey]
                    ?: entryB.traktRank
                    ?: Int.MAX_VALUE
                rankA.compareTo(rankB)
            }
            14 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                // Comparing ids as a final tie-break gives equal-ranked entries a fixed order from
                // run to run.
                compareValues((a as LibraryEntry).id, (b as LibraryEntry).id)
            }
            15 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                compareValues((a as LibraryEntry).id, (b as LibraryEntry).id)
            }
            16 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                compareValues((a as LibraryEntry).id, (b as LibraryEntry).id)
            }
            17 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                compareValues((a as LibraryEntry).id, (b as LibraryEntry).id)
            }
            18 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                compareValues((a as LibraryEntry).id, (b as LibraryEntry).id)
            }
            19 -> {
                val baseResult = (delegate as SortComparator).compare(a, b)
                if (baseResult != 0) return baseResult
                // Reading b into timeA and a into timeB makes the order descending, so the most
                // recently listed entry comes first.
                val timeA = (b as LibraryEntry).listedAt
                val timeB = (a as LibraryEntry).listedAt
                timeA.compareTo(timeB)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val typePriority = delegate as Map<String, Int>
                // The type is lowercased before lookup, so "Movie" and "movie" get the same
                // priority. The map's keys must therefore be lowercase to match.
                val typeA = ((a as Pair<*, *>).second as String).lowercase()
                // Types missing from the map get priority 3, so they sort after every mapped type
                // with a priority below 3 and tie with any mapped at 3.
                val priorityA = typePriority[typeA] ?: 3
                val typeB = ((b as Pair<*, *>).second as String).lowercase()
                val priorityB = typePriority[typeB] ?: 3
                priorityA.compareTo(priorityB)
            }
            21 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                // A video with no episode number becomes Int.MAX_VALUE, so numbered episodes come
                // first in ascending order and unnumbered ones trail.
                val episodeA = (a as Video).episode ?: Int.MAX_VALUE
                val episodeB = (b as Video).episode ?: Int.MAX_VALUE
                episodeA.compareTo(episodeB)
            }
            22 -> {
                val baseResult = (delegate as SortComparator).compare(a, b)
                if (baseResult != 0) return baseResult
                // compareValues puts videos with a null title before titled ones and compares
                // titles case-sensitively.
                compareValues((a as Video).title, (b as Video).title)
            }
            23 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                compareValues((a as Video).title, (b as Video).title)
            }
            24 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                compareValues((a as Video).title, (b as Video).title)
            }
            25 -> {
                val store = delegate as CloudPlaybackSessionStore
                // Each string is turned into a storage key and its stored long is read, with 0 as
                // the fallback. Strings with no stored value therefore sort first in ascending
                // order.
                val timeA = store.prefs.getLong(CloudPlaybackSessionStore.keyFor(a as String?), 0L)
                val timeB = store.prefs.getLong(CloudPlaybackSessionStore.keyFor(b as String?), 0L)
                timeA.compareTo(timeB)
            }
            26 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                // Lowercasing makes names compare without case, so "apple" sorts before "Banana".
                val nameA = (a as CatalogFilter).name.lowercase()
                val nameB = (b as CatalogFilter).name.lowercase()
                nameA.compareTo(nameB)
            }
            27 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                val nameA = (a as ContributorItem).name.lowercase()
                val nameB = (b as ContributorItem).name.lowercase()
                nameA.compareTo(nameB)
            }
            28 -> {
                val baseResult = (delegate as Comparator<Any?>).compare(a, b)
                if (baseResult != 0) return baseResult
                // Reading b into countA makes the order descending. With counts 5 for a and 2 for
                // b, the call becomes 2.compareTo(5), which is negative, so a comes first.
                val countA = (b as ContributorItem).primaryCount
                val countB = (a as ContributorItem).primaryCount
                countA.compareTo(countB)
            }
            else -> {
                // Like mode 28 but on the secondary count, and it requires a SortComparator
                // delegate. A typical use is to break ties left by a primary-count sort.
                val baseResult = (delegate as SortComparator).compare(a, b)
                if (baseResult != 0) return baseResult
                val countA = (b as ContributorItem).secondaryCount
                val countB = (a as ContributorItem).secondaryCount
                countA.compareTo(countB)
            }
        }
    }
}
