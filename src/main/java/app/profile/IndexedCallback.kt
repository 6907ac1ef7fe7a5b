package app.profile

import com.sysalin.tv.domain.model.CatalogRow

/** A lazy list's item key by index and item; kind 17: a search result row, by its add-on, type and catalog. */
class IndexedCallback(private val kind: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any {
        val row = item as CatalogRow
        return row.addonId + "|" + row.addonBaseUrl + "|" + row.apiType + "|" + row.catalogId
    }
}
