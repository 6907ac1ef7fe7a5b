/*
 * Describes a chosen text track, with optional index hints for matching it.
 */
package app.player

data class SelectedExoTextTrack(
    val id: String?,
    val language: String?,
    val label: String?,
    val isForced: Boolean,
    val indexHint: Int?,
    val languageIndexHint: Int?,
)
