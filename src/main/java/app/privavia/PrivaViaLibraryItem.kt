package app.privavia

import kotlinx.serialization.Serializable

@Serializable
data class PrivaViaLibraryItem(
    val type: PrivaViaMediaType,
    val media: MediaInfo,
    val description: String? = null,
    val genres: List<String> = emptyList(),
    val listedAt: Long = 0,
    val rank: Int? = null,
) {
    /**
     * Items match on type and media identity only; description, genres, listedAt and rank are
     * ignored.
     */
    fun isSameItem(other: PrivaViaLibraryItem): Boolean = type == other.type && media.ids.sharesIdWith(other.media.ids)
}
