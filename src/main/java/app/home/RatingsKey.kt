package app.home

import com.sysalin.tv.domain.model.CatalogRow

/** A row and its trimmed copy, kept by HomeCatalogLoader per row key. */
data class RatingsKey(val originalRow: CatalogRow, val trimmedRow: CatalogRow)
