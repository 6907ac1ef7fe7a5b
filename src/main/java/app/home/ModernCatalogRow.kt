package app.home

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.stableKey

/**
 * A catalog row as the modern home layout shows it, built from a [CatalogRow]: its key (the row's
 * stable key), title, previews and what its see-all tile opens. Worked out from its one reader,
 * [ModernHomeContent].
 */
class ModernCatalogRow(source: CatalogRow) {
    val key: String = source.stableKey()
    val title: String = source.title ?: source.catalogName
    val items: List<MetaPreview> = source.items
    val addonId: String = source.addonId
    val addonBaseUrl: String = source.addonBaseUrl
    val catalogId: String = source.catalogId
    val apiType: String = source.apiType
    val hasMore: Boolean = source.hasMore
}
