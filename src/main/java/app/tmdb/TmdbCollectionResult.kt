package app.tmdb

import com.sysalin.tv.domain.model.MetaPreview

/**
 * What TmdbDetailsLoader reads of a TMDB collection, list or person: its name and image URL, each null when absent;
 * a collection's movies as the detail page's collection row shows them (TmdbMetadataService.fetchCollectionDetails).
 */
data class TmdbCollectionResult(
    val name: String?,
    val image: String?,
    val movies: List<MetaPreview> = emptyList(),
)
