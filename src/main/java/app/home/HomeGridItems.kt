package app.home

import com.sysalin.tv.domain.model.CatalogRow

/**
 * The entries of the home grid for [rows] in their order: the hero first when the hero section is
 * on and has items, then per row a divider titled with the catalog, its posters, and a see-all tile
 * when the catalog has more than the row holds.
 */
fun homeGridItems(rows: List<CatalogRow>, state: HomeUiState): List<HeroBase> {
    val items = ArrayList<HeroBase>()
    if (state.heroSectionEnabled && state.heroItems.isNotEmpty()) items.add(Hero(state.heroItems))
    for (row in rows) {
        items.add(DividerItem(row.catalogId, row.title ?: row.catalogName, row.addonId, row.addonBaseUrl, row.apiType))
        row.items.mapTo(items) { CatalogContent(it, row.addonBaseUrl, row.catalogId, row.catalogName, row.addonId) }
        if (row.hasMore) items.add(SeeAllItem(row.catalogId, row.addonId, row.addonBaseUrl, row.apiType))
    }
    return items
}
