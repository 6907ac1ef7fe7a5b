package app.library

/** The library screen's tabs: the saved library and the cloud library. */
enum class LibraryTab {
    Saved,
    Cloud,
}
