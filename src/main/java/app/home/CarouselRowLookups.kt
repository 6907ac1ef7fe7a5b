/*
 * Bundles read-only lookup tables for carousel rows: maps from row key to index, row, first hero
 * preview, fallback backdrop and item identities, a reverse map from global row index to key, and
 * active id sets.
 */
package app.home

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

data class CarouselRowLookups(
    val rowIndexByKey: ImmutableMap<String, Int>,
    val rowByKey: ImmutableMap<String, ModernCatalogRow>,
    val rowKeyByGlobalRowIndex: ImmutableMap<Int, String>,
    val firstHeroPreviewByRow: ImmutableMap<String, CatalogRowPresentationInfo>,
    val fallbackBackdropByRow: ImmutableMap<String, String>,
    val activeRowKeys: ImmutableSet<String>,
    val activeItemKeysByRow: ImmutableMap<String, ImmutableSet<String>>,
    val itemIdentitiesByRow: ImmutableMap<String, PersistentCatalogIndex<CatalogIndexItem>>,
    val activeCatalogItemIds: ImmutableSet<String>
)
