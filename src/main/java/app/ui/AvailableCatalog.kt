/*
 * Describes one addon catalog of a given type, with its genre choices and whether a genre is
 * required.
 */
package app.ui

data class AvailableCatalog(
    val addonId: String,
    val addonName: String,
    val type: String,
    val catalogId: String,
    val catalogName: String,
    val genreOptions: List<String>,
    val genreRequired: Boolean
)
