package app.profile

import com.sysalin.tv.domain.model.ScraperInfo

/**
 * Combines a list with a boolean flag; [kind] selects the variant and its argument order. Every
 * variant yields an empty list while the flag is off. Kind 0 takes (list, flag) and passes the
 * list through, kind 1 takes (flag, scrapers) and yields the sorted distinct names of the enabled
 * scrapers, any other kind takes (scrapers, flag) and keeps the enabled scrapers.
 */
internal class EnabledScraperNames(private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(first: Any?, second: Any?): List<Any?> {
        // The casts fail on arguments in the wrong order for the kind. A wrong list element type
        // surfaces only later, when the elements are read.
        return when (kind) {
            0 -> {
                val items = first as List<Any?>
                val useManagerInstalledFilter = second as Boolean
                // The flag is checked after the casts, so mismatched arguments throw even while it
                // is off.
                if (!useManagerInstalledFilter) return emptyList()
                items
            }
            1 -> {
                val useManagerInstalledFilter = first as Boolean
                val scrapers = second as List<ScraperInfo>
                if (!useManagerInstalledFilter) return emptyList()
                // `distinct` before `sorted` merges same-named scrapers: enabled names
                // ["b","a","b"] give ["a","b"].
                scrapers.filter { it.enabled }.map { it.name }.distinct().sorted()
            }
            else -> {
                val scrapers = first as List<ScraperInfo>
                val useManagerInstalledFilter = second as Boolean
                if (!useManagerInstalledFilter) return emptyList()
                scrapers.filter { it.enabled }
            }
        }
    }
}
