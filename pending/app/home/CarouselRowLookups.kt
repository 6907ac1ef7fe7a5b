package app.home

import ob.CatalogState
import ob.IdSet

/**
 * Groups row lookups by key and global index, plus sets of active row keys and catalog item IDs.
 */
data class CarouselRowLookups(
    val rowIndexByKey: CatalogState<Int>,
    val rowByKey: CatalogState<ModernCatalogRow>,
    val rowKeyByGlobalRowIndex: CatalogState<String>,
    val firstHeroPreviewByRow: CatalogState<CatalogRowPresentationInfo>,
    val fallbackBackdropByRow: CatalogState<String>,
    val activeRowKeys: IdSet<String>,
    val activeItemKeysByRow: CatalogState<IdSet<String>>,
    val itemIdentitiesByRow: CatalogState<PersistentCatalogIndex<CatalogIndexItem>>,
    val activeCatalogItemIds: IdSet<String>
)
