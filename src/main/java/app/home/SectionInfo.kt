/*
 * Immutable value identifying a catalog section within an addon.
 */
package app.home

data class SectionInfo(
    val catalogName: String,
    val catalogId: String,
    val addonId: String,
    val type: String
)
