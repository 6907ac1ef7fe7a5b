package app.library.ui

/** Which items the library screen shows by watched state. */
enum class LibraryWatchedFilter {
    ALL,
    WATCHED,
    UNWATCHED,
}
