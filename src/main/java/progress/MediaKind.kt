package progress

/** The kind of a watched item. */
enum class MediaKind {
    MOVIE,
}
