package catalog

import com.sysalin.tv.domain.model.CatalogRow

/** The catalog rows a screen shows, by row key; a screen finds the focused row's items here. */
data class CatalogState(
    val rows: Map<String, CatalogRow> = emptyMap(),
)
