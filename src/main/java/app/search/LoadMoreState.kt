package app.search

/** The discover grid's footer: more results held back, a page to fetch, a page loading, or none left. */
enum class LoadMoreState { Buffered, Idle, Loading, End }
