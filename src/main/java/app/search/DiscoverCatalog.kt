/*
 * Immutable value describing one addon catalog: its ids, names, base URL, type, genres and
 * skip-paging settings.
 */
package app.search

data class DiscoverCatalog(
    val key: String,
    val addonId: String,
    val addonName: String,
    val addonBaseUrl: String,
    val catalogId: String,
    val catalogName: String,
    val type: String,
    val genres: List<String>,
    val supportsSkip: Boolean,
    val skipStep: Int,
)
