package app.ui.detail

import androidx.compose.runtime.MutableState
import app.ui2.CatalogRowUi
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/**
 * A catalog row's focus key for an item's index (app.ui2.CatalogRowContent2 hands it to the key adapter): the key
 * the row keeps the item's focus requester under, [CatalogRowUi.itemFocusKey] over the same captures.
 */
class DispatchLambda(
    val rowItems: List<MetaPreview>, val focusState: MutableState<Any?>, val pageState: MutableState<Any?>, val rowKey: String,
    val row: CatalogRow,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? =
        CatalogRowUi.itemFocusKey(rowItems, focusState, pageState, rowKey, row, index as Int, row.items[index])
}
