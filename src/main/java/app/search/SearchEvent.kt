package app.search

/**
 * Events the search screen sends to SearchViewModel.onEvent.
 */
sealed interface SearchEvent

/** Re-runs the current query at once, bypassing the debounce. */
data object ClearSearch : SearchEvent

/** Submits the current query (saved to recent searches when it has results). */
data object SubmitSearch : SearchEvent

/** Asks for more search results. */
data object LoadMoreRequested : SearchEvent

/** Reveals the next batch of pending discover results, or asks for another page. */
data object ShowMoreResults : SearchEvent

/** Drops the paging cursor and restarts the search for the submitted query. */
data object ClearQuery : SearchEvent

/** Selects a discover genre (null for all) and resets the discover results. */
data class ResetFilters(val genre: String?) : SearchEvent
