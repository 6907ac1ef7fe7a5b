package app.ui.settings

/** How autoplay picks a stream: the user chooses, the first found plays, or the first matching a pattern. */
enum class AutoplayStreamSelectionMode {
    MANUAL,
    FIRST_STREAM,
    REGEX_MATCH,
}
