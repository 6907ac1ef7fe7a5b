package sorting

import com.sysalin.tv.domain.model.MetaPreview

/** The order of a row's hero items (kind 12 over the row, kind 13 over kind 12). What either sorts by is in no
 *  file, so the items keep the row's order. */
class RowItemComparator(val source: Any, val kind: Int) : Comparator<MetaPreview> {
    override fun compare(a: MetaPreview, b: MetaPreview): Int = 0
}
