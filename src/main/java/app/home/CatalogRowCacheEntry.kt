/*
 * Holds a mapped ModernCatalogRow with the source CatalogRow, display flags and locale tag used to
 * build it.
 */
package app.home

import com.sysalin.tv.domain.model.CatalogRow

data class ModernCatalogRowBuildCacheEntry(
    val source: CatalogRow,
    val useLandscapePosters: Boolean,
    val showCatalogTypeSuffix: Boolean,
    val showImdbRatings: Boolean,
    val localeTag: String,
    val mappedRow: ModernCatalogRow
)
