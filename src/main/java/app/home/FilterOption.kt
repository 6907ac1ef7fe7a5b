package app.home

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/** What HomeCatalogLoader builds: the rows to show (long rows trimmed), the hero's items, and the untrimmed rows. */
data class FilterOption(
    val rows: List<CatalogRow>,
    val genreOrganizedItems: List<MetaPreview>,
    val keywordOrganizedItems: List<MetaPreview>,
    val normalizedRows: List<CatalogRow>,
)
