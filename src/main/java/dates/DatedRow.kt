package dates

import com.sysalin.tv.domain.model.CatalogRow
import java.time.LocalDate

/** The row without the items released after [today] (an item whose release date does not read stays). */
fun datedRow(row: CatalogRow, today: LocalDate): CatalogRow =
    row.copy(items = row.items.filter { item ->
        runCatching { LocalDate.parse(item.released!!.take(10)) }.getOrNull()?.isAfter(today) != true
    })
