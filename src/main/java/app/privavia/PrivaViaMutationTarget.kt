/*
 * Describes one movie or episode that a playback or watched-history change targets, matches it
 * against stored records, and builds the JSON body sent for it. Matching needs equal types and at
 * least one id shared through PrivaViaIds.sharesIdWith. Episodes are then compared by episode ids
 * or by season and episode numbers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.privavia

import java.math.BigDecimal
import java.math.RoundingMode
import app.privavia.AppUtils.Companion.toExternalIds
import kotlinx.serialization.json.JsonObject as b0
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

internal data class PrivaViaMutationTarget(
    val type: PrivaViaMediaType,
    val media: MediaInfo,
    val season: Int?,
    val episode: Int?,
    val episodeTitle: String? = null,
    val episodeTmdbId: Long? = null,
    val episodeTvdbId: Long? = null,
    val scrobbleCoordinatesResolved: Boolean = true,
) {
    fun matches(record: PrivaViaPlayback): Boolean =
        record.type == type &&
            media.ids.sharesIdWith(record.media.ids) &&
            season == record.season &&
            episode == record.episode

    fun matchesEntry(record: PrivaViaWatchedRecord): Boolean {
        if (record.type != type || !media.ids.sharesIdWith(record.media.ids)) return false
        if (type != PrivaViaMediaType.EPISODE) return true
        // An equal episode TMDB or TVDB id is enough on its own, even when the season and episode
        // numbers differ. Only when neither id matches do the numbers decide.
        episodeTmdbId?.takeIf { it == record.episodeTmdbId }?.let { return true }
        episodeTvdbId?.takeIf { it == record.episodeTvdbId }?.let { return true }
        return season == record.season && episode == record.episode
    }

    fun toRequestBody(progress: Double?): b0 {
        val body = JsonObjectBuilder()
        // Any type other than movie, and an episode with unresolved scrobble coordinates, fails
        // here with IllegalArgumentException before anything is added.
        require(type == PrivaViaMediaType.MOVIE || type == PrivaViaMediaType.EPISODE && scrobbleCoordinatesResolved)
        val mediaType = if (type == PrivaViaMediaType.MOVIE) "movie" else "show"
        val mediaBody = JsonObjectBuilder()
        mediaBody.put("ids", media.ids.toExternalIds())
        if (type == PrivaViaMediaType.EPISODE) {
            mediaBody.put("season", requireNotNull(season))
            mediaBody.put("episode", requireNotNull(episode))
        }
        body.put(mediaType, mediaBody.build())
        progress?.let {
            require(it.isFinite() && it in 0.0..100.0)
            // Progress is truncated to two decimals, not rounded, so 42.678 becomes 42.67. NaN,
            // infinite or out-of-range values throw first.
            body.put("progress", BigDecimal.valueOf(it).setScale(2, RoundingMode.DOWN).toDouble())
        }
        return body.build()
    }
}
