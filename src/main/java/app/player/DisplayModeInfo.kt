/*
 * Holds a display mode's size and refresh rate, plus optional status text.
 */
package app.player

data class DisplayModeInfo(
    val width: Int,
    val height: Int,
    val refreshRate: Float,
    val statusMessage: String? = null
)
