package com.sysalin.tv.domain.model

/** A catalog item as a row or grid shows it, before its full [Meta] is loaded. */
data class MetaPreview(
    val id: String,
    val type: ContentType,
    val rawType: String? = null,
    val name: String,
    val poster: String? = null,
    val posterShape: PosterShape = PosterShape.POSTER,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    val imdbRating: Float? = null,
    val genres: List<String> = emptyList(),
    val runtime: String? = null,
    val status: String? = null,
    val ageRating: String? = null,
    val language: String? = null,
    val released: String? = null,
    val country: String? = null,
    val imdbId: String? = null,
    val slug: String? = null,
    val landscapePoster: String? = null,
    val rawPosterUrl: String? = null,
) {
    /** The type as the addon protocol names it. */
    val apiType: String get() = type.toApiString(rawType)
}
