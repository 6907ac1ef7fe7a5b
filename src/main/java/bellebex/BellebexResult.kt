package bellebex

/** What DirectBellebexResolver.resolveBellebex gives for a stream: a playable url, or none. */
sealed interface BellebexResult

/** The stream resolved to [url]. */
data class BellebexResolved(val url: String) : BellebexResult

/** The stream could not be resolved; callers fall back to the stream's own url. */
data object BellebexUnresolved : BellebexResult
