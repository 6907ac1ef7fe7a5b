package release

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import java.time.LocalDate

/** Drops from a row the items not yet released on a given day. */
object ReleaseDates {
    fun withDate(row: CatalogRow, today: LocalDate): CatalogRow =
        row.copy(items = row.items.filterNot { isUnreleased(it, today) })

    /** An item is unreleased when its release date, or failing that its year, lies after today. */
    fun isUnreleased(item: MetaPreview, today: LocalDate): Boolean {
        val date = item.released?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        if (date != null) return date.isAfter(today)
        val year = item.releaseInfo?.take(4)?.toIntOrNull() ?: return false
        return year > today.year
    }
}
