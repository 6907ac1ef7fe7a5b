/*
 * Holds the per-category lists of a full library response and returns one category's entries.
 */
package actions

import kotlinx.serialization.Serializable

@Serializable
data class SimklAllItemsResponse(
    val shows: List<LibraryEntry2>? = null,
    val movies: List<LibraryEntry2>? = null,
    val anime: List<LibraryEntry2>? = null
) {
    fun itemsOfType(type: SimklMediaType): List<LibraryEntry2> {
        val rawList = when (type) {
            SimklMediaType.SHOWS -> shows
            SimklMediaType.MOVIES -> movies
            SimklMediaType.ANIME -> anime
        }
        // A missing list yields an empty one, and each entry is copied with its type set to the
        // requested category.
        return rawList.orEmpty().map { it.copy(type = type) }
    }
}
