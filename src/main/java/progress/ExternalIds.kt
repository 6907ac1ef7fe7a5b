package progress

/** Ids of an item in outside catalogues, as they arrive (tvdb as text, trakt's slug). */
class ExternalIds(
    val imdb: String? = null,
    val tmdb: Long? = null,
    val tvdb: String? = null,
    val trakt: Long? = null,
    val slug: String? = null,
)
