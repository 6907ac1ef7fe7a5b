package app.ui.settings

/** The list a picker takes its items from (StateResetAction2's actions 18 to 21 select one). */
enum class ListSourceProvider {
    LIBRARY,
    WATCH_PROGRESS,
    CONTINUE_WATCHING,
    MORE_LIKE_THIS,
}
