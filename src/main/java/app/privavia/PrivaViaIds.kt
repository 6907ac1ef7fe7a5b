package app.privavia

import kotlinx.serialization.Serializable

@Serializable
data class PrivaViaIds(
    val imdb: String? = null,
    val tmdb: Long? = null,
    val tvdb: Long? = null,
    val trakt: Long? = null,
    val privavia: String? = null,
) {
    /**
     * The IMDb id is added both bare and as "imdb:" so either form matches.
     */
    fun toIdStrings(): Set<String> = buildSet {
        imdb?.let {
            add(it)
            add("imdb:$it")
        }
        tmdb?.let { add("tmdb:$it") }
        tvdb?.let { add("tvdb:$it") }
        trakt?.let { add("trakt:$it") }
        privavia?.let { add("privavia:$it") }
    }

    /**
     * Prefers a bare IMDb id. The privavia id is used only through resolveKey when no other id
     * exists.
     */
    fun primaryId(): String =
        imdb
            ?: tmdb?.let { "tmdb:$it" }
            ?: tvdb?.let { "tvdb:$it" }
            ?: trakt?.let { "trakt:$it" }
            ?: resolveKey()

    /**
     * Puts privavia first, unlike primaryId. Throws when every id is null.
     */
    fun resolveKey(): String =
        privavia?.let { "privavia:$it" }
            ?: imdb
            ?: tmdb?.let { "tmdb:$it" }
            ?: tvdb?.let { "tvdb:$it" }
            ?: trakt?.let { "trakt:$it" }
            ?: throw PrivaViaIncompleteResponseException()

    /** The one id a record is keyed by (WatchHistoryState's record keys): [resolveKey]'s choice. */
    fun canonicalId(): String = resolveKey()

    /**
     * One equal non-null id is enough. Two nulls never match.
     */
    fun sharesIdWith(other: PrivaViaIds): Boolean =
        privavia != null && privavia == other.privavia ||
            imdb != null && imdb == other.imdb ||
            tmdb != null && tmdb == other.tmdb ||
            tvdb != null && tvdb == other.tvdb ||
            trakt != null && trakt == other.trakt

    /**
     * This side's ids win where both are set.
     */
    fun mergeWith(other: PrivaViaIds): PrivaViaIds = PrivaViaIds(
        imdb = imdb ?: other.imdb,
        tmdb = tmdb ?: other.tmdb,
        tvdb = tvdb ?: other.tvdb,
        trakt = trakt ?: other.trakt,
        privavia = privavia ?: other.privavia,
    )
}
