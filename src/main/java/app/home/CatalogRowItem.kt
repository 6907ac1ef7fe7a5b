/*
 * Home list entry that wraps one catalog row; toString prints Catalog(row=…).
 */
package app.home

import com.sysalin.tv.domain.model.CatalogRow

data class CatalogRowItem(
    val catalogRow: CatalogRow
) : HomeListItem() {
    override fun toString(): String = "Catalog(row=$catalogRow)"
}
