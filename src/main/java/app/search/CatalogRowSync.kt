/*
 * Runs one of two syncs chosen by kind, reading each constructor argument as a different type per
 * branch, so callers must pass types that match the kind. Kind 0 splits the query into words and
 * fills two index-aligned lists (a T9 digit string per word and the word itself), records the
 * query, then asks refreshSuggestions to recompute results. Any other kind collects the focus key
 * of every item in a catalog row, prunes a map to those keys and clears the selection if it no
 * longer matches one.
 */
package app.search

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.CatalogRowUi.itemFocusKey as itemKey
import com.sysalin.tv.domain.model.CatalogRow

class CatalogRowSync(
    private val kind: Int,
    private val query: String,
    private val source: Any?,
    private val target: Any?,
    private val keys: List<*>,
    private val lastQuery: androidx.compose.runtime.MutableState<String?>,
    private val filterState: androidx.compose.runtime.MutableState<Any?>,
    private val selectedKey: androidx.compose.runtime.MutableState<String?>,
) {
    fun run(): Unit {
        when (kind) {
            0 -> {
        // Rebuilds both token lists only when the query has changed since the last run.
        val sourceList = source as SnapshotStateList<String>
        val targetList = target as SnapshotStateList<String>
        val value = lastQuery.value
        if (query != value) {
    sourceList.clear()
    targetList.clear()
    // Repeated spaces give empty pieces, which the filter drops: "ab  cd" splits to ["ab", "",
    // "cd"] and keeps ["ab", "cd"].
    val tokens = query.split(' ').filter { it.length > 0 }
    for (t in tokens) {
        val t9 = toT9Digits(t)
        // A word with no T9 digits stores "1" instead of an empty string; both lists still gain
        // one entry per word.
        val weight = if (t9.length == 0) "1" else t9
        sourceList.add(weight)
        targetList.add(t)
    }
    // Recording the query before refreshing means a later run with the same query skips the
    // rebuild and the refresh.
    lastQuery.value = query
    refreshSuggestions(sourceList, keys as List<TitleSearchKey>, target as SnapshotStateList<String?>, filterState as androidx.compose.runtime.MutableState<List<RankedEntry>>, selectedKey as androidx.compose.runtime.MutableState<List<RankedEntry>>)
}
    }
            else -> {
        // Drops map entries and the selection whose keys no longer belong to the row's items.
        val row = source as CatalogRow
        val items = row.items
        // A set removes duplicate item keys, and the map and selection are checked against it.
        val collection = LinkedHashSet<String>()
        for ((index, preview) in items.withIndex()) {
    collection.add(itemKey(keys, lastQuery, filterState, query, row, index, preview) as String)
}
        (target as MutableMap<String, *>).keys.retainAll(collection)
        val s = selectedKey.value
        // A null selection is never in the set, so it stays null.
        if (collection.contains(s) == false) selectedKey.value = null
    }
        }
    }
}
