package app.tmdb

import com.sysalin.tv.domain.model.MetaPreview

/** One row of titles on a TMDB company or network page: the [mediaType]'s titles of a [category], up to [page]. */
data class CatalogSection(
    val mediaType: MediaType,
    val category: CategoryType,
    val items: List<MetaPreview>,
    val page: Int,
    val label: String?,
    val isLoadingMore: Boolean,
)
