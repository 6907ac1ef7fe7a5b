package app.home

/**
 * The entries of the home grid for [sections] in their order: the hero first when the hero section is
 * on and has items, then per catalog row a divider titled with the catalog, its posters, and a see-all tile
 * when the catalog has more than the row holds; per collection a header with its title and its folder tiles.
 */
fun homeGridItems(sections: List<HomeListItem>, state: HomeUiState): List<HeroBase> {
    val items = ArrayList<HeroBase>()
    if (state.heroSectionEnabled && state.heroItems.isNotEmpty()) items.add(Hero(state.heroItems))
    for (section in sections) {
        if (section is CollectionRow) {
            val collection = section.collection
            items.add(CollectionHeaderItem(collection.id, collection.title))
            collection.folders.mapTo(items) { CollectionFolderItem(collection.id, it, collection.title, state.showLabels) }
            continue
        }
        val row = (section as? CatalogRowItem)?.catalogRow ?: continue
        items.add(DividerItem(row.catalogId, row.title ?: row.catalogName, row.addonId, row.addonBaseUrl, row.apiType))
        row.items.mapTo(items) { CatalogContent(it, row.addonBaseUrl, row.catalogId, row.catalogName, row.addonId) }
        if (row.hasMore) items.add(SeeAllItem(row.catalogId, row.addonId, row.addonBaseUrl, row.apiType))
    }
    return items
}
