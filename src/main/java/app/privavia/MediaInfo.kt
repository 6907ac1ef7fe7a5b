package app.privavia

import kotlinx.serialization.Serializable

/** A movie or show as PrivaVia records it: its ids, title, artwork, runtime and the app's own ids for it. */
@Serializable
data class MediaInfo(
    val ids: PrivaViaIds,
    val title: String? = null,
    val poster: String? = null,
    val backdrop: String? = null,
    val runtimeMinutes: Int? = null,
    val localId: String? = null,
    val localIds: Set<String> = emptySet(),
    val year: Int? = null,
) {
    /** This side's values win where both are set; ids are merged and local ids joined. */
    fun merge(other: MediaInfo): MediaInfo = MediaInfo(
        ids = ids.mergeWith(other.ids),
        title = title ?: other.title,
        poster = poster ?: other.poster,
        backdrop = backdrop ?: other.backdrop,
        runtimeMinutes = runtimeMinutes ?: other.runtimeMinutes,
        localId = localId ?: other.localId,
        localIds = localIds + other.localIds,
        year = year ?: other.year,
    )
}
