package app.rows

import androidx.compose.runtime.MutableState
import app.search.SearchViewModel
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/**
 * A result card's click (SearchCatalogRowRenderer): the row's [key] becomes the last focused one and [onOpen] gets
 * the item's id, type and the row's addon address. [onRow] and [viewModel] are handed in only.
 */
class CatalogItemClickCallback(
    private val key: String,
    private val onRow: Function1<Any?, Any?>,
    private val row: CatalogRow,
    private val viewModel: SearchViewModel,
    private val onOpen: Function3<Any?, Any?, Any?, Any?>,
    private val lastFocused: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(item: Any?, index: Any?, unused: Any?): Any? {
        val preview = item as MetaPreview
        lastFocused.value = key
        return onOpen(preview.id, preview.apiType, row.addonBaseUrl)
    }
}
