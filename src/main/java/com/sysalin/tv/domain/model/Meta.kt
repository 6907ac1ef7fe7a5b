package com.sysalin.tv.domain.model

/** The full details of a movie or a series. */
data class Meta(
    val id: String,
    val type: ContentType,
    val rawType: String? = null,
    val name: String,
    val poster: String? = null,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    val imdbRating: Float? = null,
    val genres: List<String> = emptyList(),
    val language: String? = null,
    val country: String? = null,
    val imdbId: String? = null,
    val videos: List<Video> = emptyList(),
    val networks: List<MetaCompany> = emptyList(),
    val productionCompanies: List<MetaCompany> = emptyList(),
    val trailerYtIds: List<String> = emptyList(),
    val behaviorHints: MetaBehaviorHints? = null,
    /** The title's runtime as its source writes it ("120 min"); null where the source gives none. */
    val runtime: String? = null,
) {
    val apiType: String get() = type.toApiString(rawType)

    val backdropUrl: String? get() = background
}

data class MetaBehaviorHints(
    val defaultVideoId: String? = null,
)
