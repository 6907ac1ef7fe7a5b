package app.tmdb

/** What TmdbDetailsLoader reads of a TMDB collection, list or person: its name and image URL, each null when absent. */
data class TmdbCollectionResult(
    val name: String?,
    val image: String?,
)
