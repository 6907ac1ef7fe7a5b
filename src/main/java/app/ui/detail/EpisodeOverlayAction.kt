/*
 * Holds the label, enabled flag and click callback for one overlay action.
 */
package app.ui.detail

data class EpisodeOverlayAction(
    val label: String,
    val enabled: Boolean,
    val onClick: () -> Unit
)
