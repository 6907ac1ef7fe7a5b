/*
 * Keeps the last loaded, non-empty catalog row from the flow in the shared holder, retitled to
 * rowName and marked not loading; other events and empty rows leave the holder as it was.
 */
package app.home

import com.sysalin.tv.domain.model.CatalogRow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.catalog.CatalogEvent
import app.catalog.CatalogLoaded

class CatalogRowCollector(
    private val rowName: String,
    private val resultHolder: Ref.ObjectRef<CatalogRow?>
) : FlowCollector<CatalogEvent<CatalogRow>> {
    override suspend fun emit(value: CatalogEvent<CatalogRow>) {
        if (value is CatalogLoaded) {
            val row = value.data
            if (row.items.isNotEmpty()) {
                resultHolder.element = row.copy(title = rowName, isLoading = false)
            }
        }
    }
}
