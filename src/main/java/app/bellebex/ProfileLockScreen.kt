package app.bellebex

/**
 * The local bellebex service LocalBellebexResolver asks which torrents are cached. No such service
 * is in the code (no bellebex account service is written), so nothing implements it.
 */
interface ProfileLockScreen {
    /** Whether each of [hashes] is cached with [credential]'s provider, by hash; null when the look-up failed. */
    suspend fun fetchCacheStatus(credential: ActivityNavigator, hashes: List<String>): Map<String, Boolean>?
}
