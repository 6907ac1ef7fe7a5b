package app.privavia

/**
 * The profile a PrivaVia sign-in belongs to and its generation; selecting a profile starts a new
 * generation, so work begun for an earlier one can be told apart.
 */
data class PrivaViaAuthScope(
    val profileId: Int,
    val generation: Long,
)
