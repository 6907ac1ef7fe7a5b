/*
 * Merges each loaded catalog page into the view model's row under the username key, but only while
 * the pos and object pair is still the current query.
 */
package app.search

import app.catalog.CatalogError
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.mergeCatalogPage
import kotlinx.coroutines.flow.FlowCollector

internal class CatalogPageCollector(
    private val pos: Long,
    private val `object`: String,
    private val username: String,
    private val llama: SearchViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is CatalogLoaded<*> -> {
                val regex = SearchViewModel.NON_WORD_SPLIT
                // A page from an older query is dropped here before it can overwrite newer rows.
                if (!llama.isCurrentQuery(pos, `object`)) return
                val existing = llama.rowsByKey[username]
                // A page is merged only into a CatalogRow that already exists for this key;
                // otherwise it is ignored.
                val base = existing as? CatalogRow ?: return
                llama.rowsByKey[username] = mergeCatalogPage(base, value.data as CatalogRow)
                // After a merge the view model schedules the next row load.
                llama.scheduleRowLoad()
            }
            is CatalogError -> llama.clearRowLoading(pos, username, `object`)
            CatalogIdle -> { }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
