package app.search

/** One choice of a discover filter: the text shown and the value handed back when it is chosen. */
data class DiscoverOption(val label: String, val value: String)
