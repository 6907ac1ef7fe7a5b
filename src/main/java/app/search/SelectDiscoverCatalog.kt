/*
 * Search event naming a discover catalog by its key.
 */
package app.search

data class SelectDiscoverCatalog(val catalogKey: String) : SearchEvent
