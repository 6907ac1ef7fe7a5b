package posters

/**
 * The poster URL patterns MediaUtils applies (applyPatternToPreviews, applyPatternToProgress): a
 * pattern names an id as "{imdb}", "{tmdb}", "{tvdb}", "{trakt}" or "{id}", the type as "{type}"
 * and the art's shape as "{shape}".
 */
object PosterPatterns {
    /** The ids of a content id ("tt…" or "tmdb:…" and the like), plus [imdbId] and the whole id. */
    fun idsOf(id: String, imdbId: String?): Map<String, String> = buildMap {
        put("id", id)
        val prefix = id.substringBefore(':', "")
        if (prefix.isNotEmpty()) put(prefix, id.substringAfter(':')) else if (id.startsWith("tt")) put("imdb", id)
        imdbId?.takeIf { it.isNotBlank() }?.let { put("imdb", it) }
    }

    /** The pattern with its placeholders filled; null when it names an id [ids] lacks. */
    fun buildPosterUrl(pattern: String, ids: Map<String, String>, type: String, shape: String): String? {
        var url = pattern.replace("{type}", type).replace("{shape}", shape)
        for ((key, value) in ids) url = url.replace("{$key}", value)
        return url.takeUnless { Regex("\\{[a-z_]+\\}").containsMatchIn(it) }
    }
}
