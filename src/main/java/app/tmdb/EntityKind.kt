package app.tmdb

/** What a TMDB browse page lists titles of; [key] is the route's and the cache key's spelling. */
enum class EntityKind(val key: String) {
    COMPANY("company"),
    NETWORK("network"),
}
