package app.privavia

import java.math.BigDecimal
import java.math.RoundingMode
import app.coroutines2.v_2
import od.b0

internal data class PrivaViaMutationTarget(
    val type: PrivaViaMediaType,
    val media: PrivaViaMedia,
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

    /**
     * Episode ids are checked before season and episode numbers, so a matching TMDB or TVDB
     * episode id wins even when the numbers differ.
     */
    fun matchesEntry(record: PrivaViaWatchedRecord): Boolean {
        if (record.type != type || !media.ids.sharesIdWith(record.media.ids)) return false
        if (type != PrivaViaMediaType.EPISODE) return true
        episodeTmdbId?.takeIf { it == record.episodeTmdbId }?.let { return true }
        episodeTvdbId?.takeIf { it == record.episodeTvdbId }?.let { return true }
        return season == record.season && episode == record.episode
    }

    fun toRequestBody(progress: Double?): b0 {
        val body = od.c0_2()
        // Only movies, or episodes whose coordinates are resolved, can be sent. Anything else
        // throws IllegalArgumentException.
        require(type == PrivaViaMediaType.MOVIE || type == PrivaViaMediaType.EPISODE && scrobbleCoordinatesResolved)
        val mediaType = if (type == PrivaViaMediaType.MOVIE) "movie" else "show"
        val mediaBody = od.c0_2()
        mediaBody.b("ids", media.ids.toExternalIds())
        if (type == PrivaViaMediaType.EPISODE) {
            v_2.x0(mediaBody, "season", requireNotNull(season))
            v_2.x0(mediaBody, "episode", requireNotNull(episode))
        }
        body.b(mediaType, mediaBody.a())
        progress?.let {
            // Progress must be finite and within 0 to 100. It is cut to two decimals, e.g. 42.3456
            // becomes 42.34.
            require(it.isFinite() && it in 0.0..100.0)
            v_2.x0(body, "progress", BigDecimal.valueOf(it).setScale(2, RoundingMode.DOWN).toDouble())
        }
        return body.a()
    }
}
