package app.library

/** Which remote source a [LibrarySource] is; the first commit's files name this one. */
enum class LibrarySourceKey {
    PRIVAVIA,
}
