package app.tmdb

/**
 * Loads a person's combined credits (variant 0) or details (any other variant) from TMDB.
 * Returns null when disabled or when the request fails.
 */
class PersonFetchSuspend(
    val variant: Int,
    val enabled: Boolean,
    val repository: TmdbMetadataService,
    val personId: Int,
) {

    suspend fun invokeSuspend(): Any? {
        if (!enabled) return null
        // Only 0 selects credits; any other value, negatives included, fetches details.
        return when (variant) {
            // Any exception thrown here, cancellation included, becomes null instead of
            // propagating.
            0 -> runCatching {
                repository.api.getPersonCombinedCredits(personId, "YOUR_TMDB_API_KEY", "en").body()
            }.getOrNull()
            else -> runCatching {
                repository.api.getPersonDetails(personId, "YOUR_TMDB_API_KEY", "en").body()
            }.getOrNull()
        }
    }
}
