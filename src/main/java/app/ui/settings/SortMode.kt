package app.ui.settings

/** How the stream list is ordered, as the sort picker offers it. */
enum class SortMode {
    ORIGINAL,
    BEST_QUALITY,
    LARGEST,
    SMALLEST,
    AUDIO,
    LANGUAGE,
}
