/*
 * Search event naming the discover type to select.
 */
package app.search

data class SelectDiscoverType(val type: String) : SearchEvent
