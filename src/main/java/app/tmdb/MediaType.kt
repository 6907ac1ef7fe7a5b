package app.tmdb

import com.sysalin.tv.domain.model.ContentType

/** A TMDB media type: [path] as TMDB's requests name it, [contentType] as the app's titles carry it. */
enum class MediaType(val path: String, val contentType: ContentType) {
    MOVIE("movie", ContentType.MOVIE),
    TV("tv", ContentType.SERIES),
}
