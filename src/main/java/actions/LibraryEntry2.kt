package actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One item of the Simkl library (an entry of the shows/movies/anime lists of an all-items answer).
 * [type] is the list it came from: SimklAllItemsResponse.itemsOfType sets it, the answer has no such key.
 */
@Serializable
data class LibraryEntry2(
    val type: SimklMediaType = SimklMediaType.SHOWS,
    val status: SimklListStatus? = null,
    @SerialName("last_watched_at") val lastWatchedAt: String? = null,
    @SerialName("added_to_watchlist_at") val addedToWatchlistAt: String? = null,
    val show: SimklMedia? = null,
    val movie: SimklMedia? = null,
) {
    /** The media the entry is about: its show (shows and anime) or its movie. */
    fun details(): SimklMedia? = show ?: movie

    /** The ids of [details], the same instance each call. */
    fun meta(): SimklIds? = details()?.ids

    /** The Simkl id as text; null when the entry has none. */
    fun key(): String? = meta()?.simkl?.toString()

    /** The last watch time, the last tie-breaker of the library order. */
    fun sortKey(): String? = lastWatchedAt
}
