/*
 * Pairs a parental warning label with its severity, both plain strings.
 */
package app.player

data class ParentalWarning(
    val label: String,
    val severity: String
)
