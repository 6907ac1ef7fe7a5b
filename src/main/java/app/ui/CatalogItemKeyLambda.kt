package app.ui

import com.sysalin.tv.domain.model.MetaPreview

/** A catalog grid item's key (app.ui.CatalogContentBuilder kind 0): a preview's id, another item's text. */
class CatalogItemKeyLambda(@Suppress("unused") private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as? MetaPreview)?.id ?: item.toString()
}
