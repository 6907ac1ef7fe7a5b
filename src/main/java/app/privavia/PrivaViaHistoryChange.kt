/*
 * Pairs a mutation target with an optional watched-at timestamp string.
 */
package app.privavia

internal data class PrivaViaHistoryChange(
    val target: PrivaViaMutationTarget,
    val watchedAt: String?,
)
