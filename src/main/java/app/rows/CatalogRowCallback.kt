package app.rows

import com.sysalin.tv.domain.model.CatalogRow

/** A row title's click (SearchCatalogRowRenderer): hands the row's catalog id, addon id and type to [onOpen]. */
class CatalogRowCallback(
    private val onOpen: Function3<Any?, Any?, Any?, Any?>,
    private val row: CatalogRow,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = onOpen(row.catalogId, row.addonId, row.apiType)
}
