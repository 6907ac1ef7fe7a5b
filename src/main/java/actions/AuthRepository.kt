package actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A Simkl activities answer: per library category, the time each list last changed.
 * SimklLibraryUtils compares two of them to tell which parts of the library to fetch again.
 */
@Serializable
data class AuthRepository(
    @SerialName("tv_shows") val shows: SimklTypeActivities? = null,
    val movies: SimklTypeActivities? = null,
    val anime: SimklTypeActivities? = null,
) {
    /** The stamps of [type]'s category; all null when the answer has none. */
    fun headersFor(type: SimklMediaType): SimklTypeActivities = when (type) {
        SimklMediaType.SHOWS -> shows
        SimklMediaType.MOVIES -> movies
        SimklMediaType.ANIME -> anime
    } ?: SimklTypeActivities()
}

/** The change times of one category's lists, ratings and playbacks in a Simkl activities answer. */
@Serializable
data class SimklTypeActivities(
    @SerialName("plantowatch") val planToWatchAt: String? = null,
    @SerialName("watching") val watchingAt: String? = null,
    @SerialName("completed") val completedAt: String? = null,
    @SerialName("hold") val holdAt: String? = null,
    @SerialName("dropped") val droppedAt: String? = null,
    @SerialName("removed_from_list") val removedFromListAt: String? = null,
    @SerialName("rated_at") val ratedAt: String? = null,
    @SerialName("playback") val playbackAt: String? = null,
)
