/*
 * Holds one title's metadata and video list, and derives from that list the episodes that can be
 * shown now and the next time a release is due. Both derivations consider only positive seasons,
 * judge each season by its lowest-numbered episode, and recompute on every access.
 */
package app.home

import app.util.DateParser
import com.sysalin.tv.domain.model.Video
import java.time.Instant

data class CwMetaSummary(
    val id: String,
    val name: String,
    val poster: String?,
    val backdropUrl: String?,
    val logo: String?,
    val description: String?,
    val genres: List<String>,
    val releaseInfo: String?,
    val imdbRating: Float?,
    val language: String?,
    val country: String?,
    val videos: ArrayList<Video>,
) {
    val releasedVideos: ArrayList<Video>
        /**
         * Returns the numbered episodes that pass the availability checks. Every season whose
         * first episode fails those checks is left out as a whole.
         */
        get() {
            // Drops videos that lack a season or episode number and videos in season 0, so those
            // never appear.
            val seasoned =
                videos.filter { video ->
                    val season = video.season
                    season != null && video.episode != null && season > 0
                }
            val firstEpisodeBySeason =
                seasoned
                    .groupBy { video -> video.season }
                    .mapValues { (_, episodes) -> episodes.minByOrNull { episode -> episode.episode ?: Int.MAX_VALUE } }
            // A season is unaired when its first episode is marked unavailable or DateParser calls
            // it unreleased; a null from isReleased keeps the season.
            val notYetAiredSeasons =
                firstEpisodeBySeason
                    .filterValues { episode ->
                        when {
                            episode == null -> false
                            episode.available != false -> DateParser.isReleased(episode.released) == false
                            else -> true
                        }
                    }.keys
            // Episodes in kept seasons are then checked one by one, which removes a later unaired
            // episode inside an aired season.
            return seasoned
                .filter { it.season !in notYetAiredSeasons }
                .filter { it.available != false && DateParser.isReleased(it.released) != false }
                .toCollection(ArrayList())
        }

    companion object {
        /**
         * Earliest upcoming video time, or one week before the first dated episode of a
         * future season (never earlier than now), whichever comes first.
         */
        fun findNextReleaseMillis(summary: CwMetaSummary): Long? {
            val now = java.time.Instant.now()
            // Unavailable videos, strings that Instant.parse rejects and times not after now are
            // skipped.
            val videoMillis =
                summary.videos
                    .asSequence()
                    .filter { video -> video.available != false }
                    .mapNotNull { video -> video.released?.let { runCatching { Instant.parse(it) }.getOrNull() } }
                    .filter { instant -> instant.isAfter(now) }
                    .minOrNull()
                    ?.toEpochMilli()
            val today = java.time.LocalDate.now()
            val releaseDateMillis =
                summary.videos
                    .asSequence()
                    .filter { (it.season ?: 0) > 0 }
                    .groupBy { it.season }
                    .mapNotNull { (_, episodes) ->
                        val firstEpisode = episodes.minByOrNull { it.episode ?: Int.MAX_VALUE } ?: return@mapNotNull null
                        if (firstEpisode.available == false) return@mapNotNull null
                        val date = DateParser.parseDate(firstEpisode.released) ?: return@mapNotNull null
                        if (!date.isAfter(today)) return@mapNotNull null
                        val millis =
                            (
                                date
                                    .atStartOfDay(
                                        java.time.ZoneId.systemDefault(),
                                    ).toInstant()
                                    .toEpochMilli() - 604_800_000L
                            )
                                .coerceAtLeast(System.currentTimeMillis())
                        millis
                    }.minOrNull()
            // Null when neither candidate exists.
            return listOfNotNull(videoMillis, releaseDateMillis).minOrNull()
        }
    }
}
