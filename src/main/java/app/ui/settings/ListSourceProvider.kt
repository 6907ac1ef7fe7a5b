package app.ui.settings

/** The list a picker takes its items from (StateResetAction2's actions 18 to 21 select one; CatalogCallbacks mode 2 one of the tracking services'). */
enum class ListSourceProvider {
    LIBRARY,
    WATCH_PROGRESS,
    CONTINUE_WATCHING,
    MORE_LIKE_THIS,
    TRAKT,
    SIMKL,
    PRIVAVIA,
}
