package app.privavia

import kotlinx.serialization.Serializable

/** One watched entry of PrivaVia's history; the fields and their order are PrivaViaWatchedRecordSerializer's. */
@Serializable(with = PrivaViaWatchedRecordSerializer::class)
data class PrivaViaWatchedRecord(
    val type: PrivaViaMediaType,
    val media: MediaInfo,
    val watchedAt: String,
    val season: Int? = null,
    val episode: Int? = null,
    val episodeTitle: String? = null,
    val episodeTmdbId: Long? = null,
    val episodeTvdbId: Long? = null,
) {
    /** "type:canonical id:season:episode", -1 for a missing season or episode. */
    fun getRecordKey(): String = "$type:${media.ids.canonicalId()}:${season ?: -1}:${episode ?: -1}"
}
